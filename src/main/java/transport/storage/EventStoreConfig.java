/*
 * Abstract view of the store's limits; DEFAULT is built once with five fixed values, among them 10
 * * 1024 * 1024 = 10485760 and seven days in milliseconds, 604800000.
 */
package transport.storage;

/** Limits of the event store; DEFAULT holds the standard ones. */
public abstract class EventStoreConfig {

    public static final EventStoreConfig DEFAULT =
            new EventStoreConfigValue(10 * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public abstract long getMaxStorageSizeInBytes();

    public abstract int getLoadBatchSize();

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getMaxBlobByteSizePerRow();
}
