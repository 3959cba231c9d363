// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.audio.AudioRendererEventListener (not served): the
// audio-disabled callback and the EventDispatcher (handler a, listener b) that unnamed.AudioDisabledRunnable uses.
package com.google.android.exoplayer2.audio;

import android.os.Handler;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface AudioRendererEventListener {
    void onAudioDisabled(DecoderCounters counters);

    final class EventDispatcher {
        /** The handler on whose thread the listener is called; null when there is no listener. */
        public final Handler a;
        /** The listener told of audio events. */
        public final AudioRendererEventListener b;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.a = listener != null ? handler : null;
            this.b = listener;
        }
    }
}
