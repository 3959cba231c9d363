// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.TrackGroupArray (not served): only the type
// that Player.EventListener.onTracksChanged names; android.media.MediaPlayer chooses tracks by itself.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
