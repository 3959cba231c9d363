/* Stand-in for a class of the Garleno ad SDK that the first commit does not hold: the members that
 * com.garleno.sdk.trackers.OmSdkTracker calls, written from that caller. */
package com.garleno.sdk.logic.model;

import android.content.Context;

import com.garleno.sdk.LogLevel;
import com.garleno.sdk.net.model.AdItem;
import com.garleno.sdk.net.model.VastError;

public class LogEvent {
    public final LogLevel level;
    public final String tag;
    public final AdItem adItem;
    public final VastError vastError;
    public final Exception exception;
    public final String message;
    public final Context context;

    private LogEvent(LogEventBuilder b) {
        level = b.level;
        tag = b.tag;
        adItem = b.adItem;
        vastError = b.vastError;
        exception = b.exception;
        message = b.message;
        context = b.context;
    }

    public static class LogEventBuilder {
        private final LogLevel level;
        private final String tag;
        private AdItem adItem;
        private VastError vastError;
        private Exception exception;
        private String message;
        private Context context;

        public LogEventBuilder(LogLevel level, String tag) {
            this.level = level;
            this.tag = tag;
        }

        public LogEventBuilder setAdItem(AdItem adItem) {
            this.adItem = adItem;
            return this;
        }

        public LogEventBuilder setVastError(VastError vastError) {
            this.vastError = vastError;
            return this;
        }

        public LogEventBuilder setException(Exception exception) {
            this.exception = exception;
            return this;
        }

        public LogEventBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LogEventBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public LogEvent build() {
            return new LogEvent(this);
        }
    }
}
