// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.ConcatenatingMediaSource (not served): plays
// its sources one after another; the item (window) index follows the order given.
package com.google.android.exoplayer2.source;

import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources = sources.clone();
    }

    @Override
    public void appendTo(List<ExtractorMediaSource> playlist) {
        for (MediaSource source : sources) {
            source.appendTo(playlist);
        }
    }
}
