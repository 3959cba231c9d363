// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Timeline (not served): only the type that
// Player.EventListener.onTimelineChanged names. The MediaPlayer-based stand-in keeps its playlist itself.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
