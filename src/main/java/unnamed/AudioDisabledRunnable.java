/*
 * Holds a dispatcher and decoder counters so that running it later tells a listener that audio was
 * disabled, passing counters that are brought up to date first.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

import java.util.Objects;

public final class AudioDisabledRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioDisabledRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters) {
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    public final void run() {
        Objects.requireNonNull(this.dispatcher);
        // Counters are updated before the report so the listener sees final counts; a null
        // dispatcher fails before any update.
        this.counters.ensureUpdated();
        this.dispatcher.b.onAudioDisabled(this.counters);
    }
}
