// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.C (not served): the one constant this app uses,
// with android.media.MediaPlayer's value so SimpleExoPlayer can hand it on.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

public final class C {
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;

    private C() {
    }
}
