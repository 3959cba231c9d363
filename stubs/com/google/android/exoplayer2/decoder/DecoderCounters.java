// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.decoder.DecoderCounters (not served): decoder counts
// that one thread writes and another reads after ensureUpdated(); this app reads none of them.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
    /** Synchronizes, so counts written on the playback thread are seen by the thread that calls this. */
    public synchronized void ensureUpdated() {
    }
}
