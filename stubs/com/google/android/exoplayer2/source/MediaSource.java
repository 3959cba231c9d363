// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.MediaSource (not served): something the
// MediaPlayer-based SimpleExoPlayer can play, as a list of single items (ExtractorMediaSource).
package com.google.android.exoplayer2.source;

import java.util.List;

public interface MediaSource {
    /** Adds this source's items, in play order, to playlist. */
    void appendTo(List<ExtractorMediaSource> playlist);
}
