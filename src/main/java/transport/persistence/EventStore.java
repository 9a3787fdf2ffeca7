package transport.persistence;

import transport.storage.EventStoreConstants;

/** The persisted event store's schema version. */
public final class EventStore {

    public static final int schemaVersion = EventStoreConstants.SCHEMA_VERSION;

    private EventStore() {
    }
}
