/*
 * Immutable value type for the event store's five limits, returned through the EventStoreConfig
 * getters. equals compares through those getters, so it matches any EventStoreConfig with the same
 * five values. hashCode mixes the same five fields, so equal configs hash alike.
 */
package transport.storage;

public final class EventStoreConfigValue extends EventStoreConfig {

    public final long maxStorageSizeInBytes;

    public final int loadBatchSize;

    public final int criticalSectionEnterTimeoutMs;

    public final long eventCleanUpAge;

    public final int maxBlobByteSizePerRow;

    public EventStoreConfigValue(
            long maxStorageSizeInBytes,
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge,
            int maxBlobByteSizePerRow) {
        // Values are stored unchecked; zero or negative limits are kept as given.
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof check also rejects null, which returns false.
        if (o instanceof EventStoreConfig) {
            EventStoreConfig that = (EventStoreConfig) o;
            return (maxStorageSizeInBytes == that.getMaxStorageSizeInBytes())
                    && (loadBatchSize == that.getLoadBatchSize())
                    && (criticalSectionEnterTimeoutMs == that.getCriticalSectionEnterTimeoutMs())
                    && (eventCleanUpAge == that.getEventCleanUpAge())
                    && (maxBlobByteSizePerRow == that.getMaxBlobByteSizePerRow());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Each field is mixed in by multiplying by 1000003 and then XORing; a long is first folded
        // to int by XORing its high and low 32 bits. Example: from hash 1 with
        // maxStorageSizeInBytes 1, 1 * 1000003 = 1000003, and 1000003 ^ 1 = 1000002.
        hash *= 1000003;
        hash ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
        hash *= 1000003;
        hash ^= loadBatchSize;
        hash *= 1000003;
        hash ^= criticalSectionEnterTimeoutMs;
        hash *= 1000003;
        hash ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
        hash *= 1000003;
        hash ^= maxBlobByteSizePerRow;
        return hash;
    }

    @Override
    public String toString() {
        // The text names EventStoreConfig, not this class.
        return "EventStoreConfig{"
                + "maxStorageSizeInBytes=" + maxStorageSizeInBytes
                + ", loadBatchSize=" + loadBatchSize
                + ", criticalSectionEnterTimeoutMs=" + criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge=" + eventCleanUpAge
                + ", maxBlobByteSizePerRow=" + maxBlobByteSizePerRow
                + "}";
    }
}
