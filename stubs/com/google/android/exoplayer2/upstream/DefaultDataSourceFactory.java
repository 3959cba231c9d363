// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (not served): where
// items are read from (the context for file/content Uris) and the User-Agent sent for http ones, as the headers
// that SimpleExoPlayer hands to android.media.MediaPlayer.setDataSource.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class DefaultDataSourceFactory {
    public final Context context;
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
    }

    public Map<String, String> headers() {
        return userAgent == null ? Collections.emptyMap() : Collections.singletonMap("User-Agent", userAgent);
    }
}
