package com.fd.sax.hd.videoplayer;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test side: FileProvider keeps its roots in a static cache, which would still hold an earlier
 * test's external storage (each Robolectric test has its own).
 */
public final class FileProviderRoots {

    public static void forget() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
