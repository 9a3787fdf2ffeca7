/*
 * Schema of the event store: the SQL that creates four tables, the list of their names, and the
 * version SqlQueryHelper passes to SQLiteOpenHelper. Raising SCHEMA_VERSION makes onUpgrade drop
 * every table named in TABLES and run CREATE again.
 */
package transport.storage;

/** The event store's database schema: its version and the tables its queries name. */
public final class EventStoreConstants {

    public static final int SCHEMA_VERSION = 1;

    /**
     * Must name every table CREATE makes, or onUpgrade leaves that table behind and its plain
     * CREATE TABLE then fails.
     */
    static final String[] TABLES = {"events", "transport_contexts", "log_event_dropped", "global_log_event_state"};

    static final String[] CREATE = {
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL, payload BLOB, num_attempts INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT)",
        "CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))",
        "CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)"
    };

    private EventStoreConstants() {
    }
}
