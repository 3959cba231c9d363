// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlayerFactory (not served): makes the
// android.media.MediaPlayer-based SimpleExoPlayer stand-in. Track selector and load control are accepted as the
// old API takes them; MediaPlayer picks tracks and buffers by itself.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context);
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new SimpleExoPlayer(context);
    }
}
