/*
 * Object with two unrelated entry points that read the same four untyped fields under different
 * casts. apply runs a metrics query on a given SQLiteDatabase and returns the rows as
 * MetricsRowMapper maps them into ClientMetrics. a_6 passes the four fields, cast to other types,
 * plus its argument to AdKitPlayer.d. An instance built for one path throws ClassCastException if
 * it is used through the other.
 */
package transport.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrorix.adkit.internal.a2_2;
import com.belrorix.adkit.internal.f1_2;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.player.AdKitPlayer;

import java.net.MalformedURLException;
import java.util.Map;

import mapping.MetricsRowMapper;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import kotlin.jvm.internal.Ref;

public final class EventStoreQuery implements SqlQueryHelper.CursorMapper, rc_2 {


    public final Object counts;
    public final Object owner;
    public final Object builder;
    public final Object sqlQuery;

    public EventStoreQuery(Object owner, Object sqlQuery, Object counts, Object builder) {
        this.owner = owner;
        this.sqlQuery = sqlQuery;
        this.counts = counts;
        this.builder = builder;
    }

    @Override
    public  Object apply(Object input) {
          // apply expects the fields to hold the store, the SQL string, a map and a ClientMetrics
          // builder. The SQL runs with no bind arguments, and MetricsRowMapper maps the cursor
          // into ClientMetrics.
          SqlQueryHelper store = (SqlQueryHelper) owner;
         String sql = (String) sqlQuery;
        Map bySource = (Map) counts;
        ClientMetrics.Builder metricsBuilder = (ClientMetrics.Builder) builder;
        SQLiteDatabase db = (SQLiteDatabase) input;
        // getClass() only serves to throw NullPointerException on a null store before the query
        // runs.
        store.getClass();
        Cursor cursor = db.rawQuery(sql, new String[0]);
        MetricsRowMapper mapper = new MetricsRowMapper(store, bySource, metricsBuilder, 2);
        return SqlQueryHelper.mapCursor(cursor, mapper);
    }

    @Override
    public  Object a_6(Object value) throws MalformedURLException {
        // The declared MalformedURLException comes from AdKitPlayer.d and passes through
        // unchanged.
        return AdKitPlayer.d((Ref.ObjectRef) owner, (f1_2) sqlQuery, (Ref.ObjectRef) counts, (AdKitPlayer) builder, (a2_2) value);
    }
}
