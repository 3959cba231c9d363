// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.DefaultLoadControl and its Builder (not served): keeps
// the buffer settings the app gives; android.media.MediaPlayer, which plays for the stand-in, buffers by itself.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public final class DefaultLoadControl {
    public final DefaultAllocator allocator;
    public final int minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs;
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSizeThresholds;

    DefaultLoadControl(Builder b) {
        allocator = b.allocator;
        minBufferMs = b.minBufferMs;
        maxBufferMs = b.maxBufferMs;
        bufferForPlaybackMs = b.bufferForPlaybackMs;
        bufferForPlaybackAfterRebufferMs = b.bufferForPlaybackAfterRebufferMs;
        targetBufferBytes = b.targetBufferBytes;
        prioritizeTimeOverSizeThresholds = b.prioritizeTimeOverSizeThresholds;
    }

    public static final class Builder {
        DefaultAllocator allocator;
        /**
         * These defaults match the library's builder, but no values are checked here. The library
         * rejects durations such as a maxBufferMs below minBufferMs with IllegalArgumentException.
         */
        int minBufferMs = 15000, maxBufferMs = 50000, bufferForPlaybackMs = 2500, bufferForPlaybackAfterRebufferMs = 5000;
        int targetBufferBytes = -1;
        boolean prioritizeTimeOverSizeThresholds = true;

        public Builder setAllocator(DefaultAllocator allocator) {
            this.allocator = allocator;
            return this;
        }

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public Builder setTargetBufferBytes(int targetBufferBytes) {
            this.targetBufferBytes = targetBufferBytes;
            return this;
        }

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritizeTimeOverSizeThresholds) {
            this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
            return this;
        }

        /**
         * An unset allocator stays null here, where the library's builder creates a default
         * DefaultAllocator.
         */
        public DefaultLoadControl createDefaultLoadControl() {
            return new DefaultLoadControl(this);
        }
    }
}
