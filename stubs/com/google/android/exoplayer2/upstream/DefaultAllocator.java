// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultAllocator (not served): the buffer
// allocator settings a DefaultLoadControl is built with; android.media.MediaPlayer manages its own buffers.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {
    public final boolean trimOnReset;
    public final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
