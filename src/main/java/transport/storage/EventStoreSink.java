package transport.storage;

import metrics.DroppedEvents;
import metrics.StoreMetrics;

public interface EventStoreSink {
    /**
     * Adds eventDropped to the drop count for this reason and backend name.
     */
    public void recordDrop(long eventDropped, DroppedEvents.Reason reason, String backendName);

    public void clearAll();

    public StoreMetrics getStats();

}
