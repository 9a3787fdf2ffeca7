package database;

import transport.storage.EventStoreConstants;

/** The database schema the stored values belong to. */
public final class DatabaseSchema {

    public static final int VERSION = EventStoreConstants.SCHEMA_VERSION;

    private DatabaseSchema() {
    }
}
