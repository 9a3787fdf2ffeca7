/*
 * Reads cursor rows into per-source drop lists in the shared map, adds one metrics entry per
 * source to the builder, then adds the time window, global metrics and package name from the store
 * and builds the result. The map and the builder belong to the caller and are changed in place.
 */
package mapping;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import transport.storage.SqlQueryHelper;

/**
 * Maps rows of (log_source, reason, events_dropped_count) to the store's metrics: the drops grouped
 * by log source, the time window since the last upload and the storage use.
 */
public final class MetricsRowMapper implements SqlQueryHelper.CursorMapper {

    /**
     * Supplies the database, time window, global metrics and package name.
     */
    private final SqlQueryHelper store;
    /**
     * Drop lists per log source; groups the map already held are kept and reported too.
     */
    private final Map<String, List<LogEventDropped>> bySource;
    private final ClientMetrics.Builder builder;

    // kind is not read; the one caller passes 2, the drop-count rows
    public MetricsRowMapper(SqlQueryHelper store, Map<String, List<LogEventDropped>> bySource,
            ClientMetrics.Builder builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
    }

    @Override
    public Object apply(Object input) {
        // The input must be a Cursor positioned before its first row.
        Cursor cursor = (Cursor) input;
        // Walks every remaining row; an empty cursor adds no drops.
        while (cursor.moveToNext()) {
            List<LogEventDropped> drops = bySource.get(cursor.getString(0));
            // The first row for a source creates its list.
            if (drops == null) {
                drops = new ArrayList<>();
                bySource.put(cursor.getString(0), drops);
            }
            // Reason comes from column 1 and count from column 2; for example, rows ("a",1,3) and
            // ("a",2,5) give source "a" two drops.
            drops.add(LogEventDropped.newBuilder().setReason(reasonOf(cursor.getInt(1)))
                    .setEventsDroppedCount(cursor.getLong(2)).build());
        }
        // Runs once after all rows are read, so each source appears once with its full list.
        for (Map.Entry<String, List<LogEventDropped>> entry : bySource.entrySet()) {
            builder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(entry.getKey())
                    .setLogEventDroppedList(entry.getValue()).build());
        }
        // The same database handle serves both the window and the global metrics queries.
        SQLiteDatabase db = store.getDatabase();
        return builder.setWindow(store.getTimeWindow(db)).setGlobalMetrics(store.getGlobalMetrics(db))
                .setAppNamespace(store.getPackageName()).build();
    }

    /**
     * Searches every reason linearly by its number; numbers with no match become REASON_UNKNOWN
     * instead of failing.
     */
    private static LogEventDropped.Reason reasonOf(int number) {
        for (LogEventDropped.Reason reason : LogEventDropped.Reason.values()) {
            if (reason.getNumber() == number) {
                return reason;
            }
        }
        return LogEventDropped.Reason.REASON_UNKNOWN;
    }
}
