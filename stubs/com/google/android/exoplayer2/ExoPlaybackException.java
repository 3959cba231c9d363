// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlaybackException (not served): the error that
// Player.EventListener.onPlayerError receives when android.media.MediaPlayer cannot open or play an item.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
