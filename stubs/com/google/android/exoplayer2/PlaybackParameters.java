// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.PlaybackParameters (not served): playback speed and
// pitch, handed on to android.media.PlaybackParams by SimpleExoPlayer.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed) {
        this(speed, 1f);
    }

    public PlaybackParameters(float speed, float pitch) {
        if (speed <= 0 || pitch <= 0) {
            throw new IllegalArgumentException("speed and pitch must be greater than 0");
        }
        this.speed = speed;
        this.pitch = pitch;
    }
}
