/*
 * Tests the event store's SQLite layer: a SqlQueryHelper over a database file with an injected
 * clock, and the ClientMetrics it reports. The clean-up counts dropped events per transport name
 * before deleting them, and it is rebuilt here from ExpiredEventCursorHandler and StoreTaskRunner.
 * A second test checks that EventStoreConfigValue and PersistedEventValue compare by value.
 */
package transport.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    /**
     * An event is expired when its timestamp_ms is below now minus this age.
     */
    private static final long AGE = EventStoreConfig.DEFAULT.getEventCleanUpAge();

    @Test
    public void cleanUpKeepsFreshEventsAndMetricsCountTheDrops() {
        // The one-element array lets the clock lambda see later changes. The helper is created at
        // 1000, which becomes the metrics window start.
        long[] now = {1000};
        SqlQueryHelper helper = new SqlQueryHelper(RuntimeEnvironment.getApplication(), "events.db", () -> now[0],
                EventStoreConfig.DEFAULT);
        SQLiteDatabase db = helper.getDatabase();
        // With now = AGE + 50,000, the cutoff is 50,000, and expired = 49,999 falls just below it.
        now[0] = AGE + 50_000;
        ContentValues context = new ContentValues();
        context.put("backend_name", "cct");
        context.put("priority", 0);
        // Events point at a transport context row, so one is inserted first.
        long contextId = db.insert("transport_contexts", null, context);
        long expired = now[0] - AGE - 1;
        // two expired (one of them also past the attempt limit), one fresh, one fresh past the limit
        long[][] events = {{expired, 0}, {expired, 16}, {now[0], 0}, {now[0], 16}};
        for (long[] event : events) {
            insert(db, contextId, event[0], event[1]);
        }
        // Both expired rows are counted as MESSAGE_TOO_OLD (2) and deleted. Of the rows left, the
        // fresh one with 16 attempts counts as MAX_RETRIES_REACHED (1), leaving only the fresh row
        // with 0 attempts.
        cleanUp(helper, now[0]);

        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events", "num_attempts = 0 AND timestamp_ms = " + now[0]));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        Map<LogEventDropped.Reason, Long> drops = drops(helper.getStats());
        assertEquals(2L, (long) drops.get(LogEventDropped.Reason.MESSAGE_TOO_OLD));
        assertEquals(1L, (long) drops.get(LogEventDropped.Reason.MAX_RETRIES_REACHED));
        assertEquals(2, drops.size());

        // a later clean-up adds to the counts already recorded
        insert(db, contextId, expired, 0);
        cleanUp(helper, now[0]);
        ClientMetrics metrics = helper.getStats();
        // The 2 drops recorded earlier plus 1 new expired event give 3. The window runs from the
        // helper's creation at 1000 to the current clock.
        assertEquals(3L, (long) drops(metrics).get(LogEventDropped.Reason.MESSAGE_TOO_OLD));
        assertEquals(1000, metrics.getWindow().getStartMs());
        assertEquals(now[0], metrics.getWindow().getEndMs());
        helper.close();
    }

    @Test
    public void configAndPersistedEventCompareAsValues() {
        // Equal field values give an equal config and hash code, and a change of 1 in the fourth
        // or fifth value is enough to differ.
        EventStoreConfig same = new EventStoreConfigValue(10485760L, 200, 10000, 604800000L, 81920);
        assertEquals(EventStoreConfig.DEFAULT, same);
        assertEquals(EventStoreConfig.DEFAULT.hashCode(), same.hashCode());
        assertNotEquals(EventStoreConfig.DEFAULT, new EventStoreConfigValue(10485760L, 200, 10000, 604800001L, 81920));
        assertNotEquals(EventStoreConfig.DEFAULT, new EventStoreConfigValue(10485760L, 200, 10000, 604800000L, 81921));

        TransportContext context = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();
        EventInternal event = EventInternal.builder().setTransportName("t").setEventMillis(1).setUptimeMillis(2)
                .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[] {1})).build();
        EventInternal other = event.toBuilder().setEventMillis(5).build();
        PersistedEventValue stored = new PersistedEventValue(1, context, event);
        // event.toBuilder().build() is a separate object with the same fields, so this equality
        // must hold by value.
        assertEquals(stored, new PersistedEventValue(1, context, event.toBuilder().build()));
        assertEquals(stored.hashCode(), new PersistedEventValue(1, context, event).hashCode());
        assertNotEquals(stored, new PersistedEventValue(2, context, event));
        assertNotEquals(stored, new PersistedEventValue(1, context, other));
    }

    /**
     * Fills only the columns the clean-up queries filter and group on. Every event shares the
     * transport name log_src, so drops sees one log source.
     */
    private static void insert(SQLiteDatabase db, long contextId, long timestamp, long attempts) {
        ContentValues row = new ContentValues();
        row.put("context_id", contextId);
        row.put("transport_name", "log_src");
        row.put("timestamp_ms", timestamp);
        row.put("num_attempts", attempts);
        db.insert("events", null, row);
    }

    // The store's clean-up: record and delete the expired events, then those past the attempt limit.
    private static void cleanUp(SqlQueryHelper helper, long now) {
        // The comparison is strict, so an event at exactly now - AGE is kept.
        String cutoff = String.valueOf(now - AGE);
        // Expired events are counted per transport name before the delete, since afterwards those
        // rows would be gone.
        SqlQueryHelper.mapCursor(helper.getDatabase().rawQuery("SELECT COUNT(*), transport_name FROM events"
                + " WHERE timestamp_ms < ? GROUP BY transport_name", new String[] {cutoff}),
                new ExpiredEventCursorHandler(helper, 0));
        // Runs in one transaction and is given the delete before the attempt-limit query. So an
        // expired row with 16 attempts is counted only as too old, which the expected
        // MAX_RETRIES_REACHED count of 1 depends on.
        helper.inTransaction(new StoreTaskRunner(helper, "DELETE FROM events WHERE timestamp_ms < " + cutoff,
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 0));
    }

    /**
     * Turns the metrics into a map from reason to count and asserts the single log source is
     * log_src. Reasons with no drops are absent, which is why the map has size 2.
     */
    private static Map<LogEventDropped.Reason, Long> drops(ClientMetrics metrics) {
        assertEquals(1, metrics.getLogSourceMetricsList().size());
        LogSourceMetrics source = metrics.getLogSourceMetricsList().get(0);
        assertEquals("log_src", source.getLogSource());
        Map<LogEventDropped.Reason, Long> drops = new HashMap<>();
        for (LogEventDropped drop : source.getLogEventDroppedList()) {
            drops.put(drop.getReason(), drop.getEventsDroppedCount());
        }
        return drops;
    }
}
