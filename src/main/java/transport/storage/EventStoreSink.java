/*
 * Receives counts of dropped events by reason and backend name, can clear them, and returns
 * collected statistics as ClientMetrics.
 */
package transport.storage;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

public interface EventStoreSink {
    public void recordDrop(long eventDropped, LogEventDropped.Reason reason, String backendName);

    public void clearAll();

    public ClientMetrics getStats();

}
