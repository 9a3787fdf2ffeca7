/*
 * Holds the MetricsStore it reports drops to; each report carries a count, a protobuf drop reason
 * and the log source involved.
 */
package transport.upload;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Uploads events and keeps count of those it drops. */
public final class EventUploader {

    /** Where dropped events are counted. */
    public interface MetricsStore {
        void recordDroppedEvent(long count, LogEventDropped.Reason reason, String logSource);
    }

    public final MetricsStore metricsStore;

    public EventUploader(MetricsStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
