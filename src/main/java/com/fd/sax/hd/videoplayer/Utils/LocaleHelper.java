/*
 * Returns a context whose resources resolve in the chosen language.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the given language.
 */
public class LocaleHelper {

    public static Context onAttach(Context context, String language) {
        Locale locale = new Locale(language);
        // This also sets the process-wide default locale, so formatting done outside the returned
        // context follows this language too.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
