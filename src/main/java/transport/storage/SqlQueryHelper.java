/*
 * Opens the event store's SQLite database through SQLiteOpenHelper, creating the schema from
 * EventStoreConstants on first use and rebuilding it on a version change. Work runs through
 * inTransaction, which hands a CursorMapper the open database, and through mapCursor, which hands
 * it a cursor and closes it afterwards. findContextId, getTimeWindow and getGlobalMetrics take a
 * database that is already open, so they can run inside a caller's transaction. Drop counts live
 * in log_event_dropped, one row per source and reason.
 */
package transport.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import app.widget.config.TaskCallbackDispatcher;
import app.widget2.TypedAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.HashMap;
import java.util.List;


/** The event store's SQLite database: opens it with its schema, runs its queries, keeps the drop counts. */
public class SqlQueryHelper extends SQLiteOpenHelper implements EventStoreSink {

    /** Maps a cursor (or, for work in a transaction, the database) to a result. */
    public interface CursorMapper {
        /**
         * Untyped so one shape serves both uses; callers cast the result, so a mapper returning
         * the wrong type fails with ClassCastException at the cast.
         */
        Object apply(Object input);
    }

    /** A metadata entry of an event. */
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }

    public final Clock clock;
    public final EventStoreConfig config;
    /**
     * Read once at construction, so getPackageName needs no Context later.
     */
    private final String packageName;

    public SqlQueryHelper(Context context, String name, Clock clock, EventStoreConfig config) {
        // A null cursor factory gives default cursors; SQLiteOpenHelper opens the file only when
        // getDatabase is first called.
        super(context, name, null, EventStoreConstants.SCHEMA_VERSION);
        this.clock = clock;
        this.config = config;
        this.packageName = context.getPackageName();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : EventStoreConstants.CREATE) {
            db.execSQL(sql);
        }
        // Seeds the single row that getTimeWindow reads, so a fresh database measures its window
        // from creation time.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change discards all stored events, contexts and drop counts before the
        // schema is recreated.
        for (String table : EventStoreConstants.TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public SQLiteDatabase getDatabase() {
        // The first call creates or upgrades the schema through onCreate or onUpgrade; later calls
        // return the open database.
        return getWritableDatabase();
    }

    /** Runs the mapper over the cursor and closes it. */
    public static Object mapCursor(Cursor cursor, CursorMapper mapper) {
        // The cursor is closed even when the mapper throws, so a mapper must finish with it before
        // returning.
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same behaviour as mapCursor under a second name.
     */
    public static Object applyToCursor(Cursor cursor, CursorMapper mapper) {
        return mapCursor(cursor, mapper);
    }

    /** Runs the work on the database in one transaction. */
    public Object inTransaction(CursorMapper work) {
        SQLiteDatabase db = getDatabase();
        // If work throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // everything the work wrote.
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The contexts that still have stored events. */
    @SuppressWarnings("unchecked")
    public List<TransportContext> loadActive() {
        // The cast is unchecked: a wrong element type would only surface as a ClassCastException
        // when a caller reads an element.
        return (List<TransportContext>) inTransaction(TypedAdapter.LOAD_ACTIVE_CONTEXTS);
    }

    /** The row id of the context, or null when it has none. */
    public Long findContextId(SQLiteDatabase db, TransportContext context) {
        byte[] extras = context.getExtras();
        // Priority is matched in its integer mapping, passed as text like every selection
        // argument.
        String priority = String.valueOf(PriorityMapping.toInt(context.getPriority()));
        // SQL's = never matches NULL, so a context without extras needs IS NULL and one fewer
        // argument. Example: null extras give two arguments, backend name and priority; non-null
        // extras add the Base64 text as a third.
        String where = "backend_name = ? AND priority = ? AND extras " + (extras == null ? "IS NULL" : "= ?");
        String[] args = extras == null ? new String[] {context.getBackendName(), priority}
                : new String[] {context.getBackendName(), priority, Base64.encodeToString(extras, Base64.DEFAULT)};
        return (Long) mapCursor(db.query("transport_contexts", new String[] {"_id"}, where, args, null, null, null),
                TypedAdapter.READ_LONG_OR_NULL);
    }

    @Override
    public void recordDrop(long eventDropped, LogEventDropped.Reason reason, String backendName) {
        // Update first, insert only when no row matched. Example: the first drop of 3 for a source
        // and reason updates nothing and inserts 3; a later drop of 2 finds the row and makes it
        // 5.
        inTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped"
                    + " SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            update.bindLong(1, eventDropped);
            update.bindString(2, backendName);
            // The reason is stored by its protobuf number, not its enum ordinal.
            update.bindLong(3, reason.getNumber());
            if (update.executeUpdateDelete() == 0) {
                ContentValues row = new ContentValues();
                row.put("log_source", backendName);
                row.put("reason", reason.getNumber());
                row.put("events_dropped_count", eventDropped);
                // insertOrThrow throws on a key clash instead of returning -1, which rolls the
                // whole transaction back.
                db.insertOrThrow("log_event_dropped", null, row);
            }
            return null;
        });
    }

    @Override
    public void clearAll() {
        inTransaction(new TaskCallbackDispatcher(this, 8));
    }

    @Override
    public ClientMetrics getStats() {
        // A fresh map and builder are made on every call, so no two calls share them.
        return (ClientMetrics) inTransaction(new EventStoreQuery(this,
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                new HashMap<>(), ClientMetrics.newBuilder()));
    }

    /** From the last metrics upload until now. */
    public TimeWindow getTimeWindow(SQLiteDatabase db) {
        // LIMIT 1 reads the row onCreate seeded; the current time is taken before the query and
        // handed to LastEventTimeMapper.
        return (TimeWindow) mapCursor(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                new String[0]), new LastEventTimeMapper(clock.getTime()));
    }

    /** The database's size against the store's limit. */
    public GlobalMetrics getGlobalMetrics(SQLiteDatabase db) {
        // Size in bytes is the page count times the page size; example: 250 pages of 4096 bytes
        // give 1024000.
        long size = db.compileStatement("PRAGMA page_count").simpleQueryForLong()
                * db.compileStatement("PRAGMA page_size").simpleQueryForLong();
        // The maximum comes from the config the helper was built with, so the report follows any
        // EventStoreConfig passed in.
        return GlobalMetrics.newBuilder().setStorageMetrics(StorageMetrics.newBuilder()
                .setCurrentCacheSizeBytes(size).setMaxCacheSizeBytes(config.getMaxStorageSizeInBytes()).build()).build();
    }

    public String getPackageName() {
        return packageName;
    }
}
