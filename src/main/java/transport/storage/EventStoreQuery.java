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

/**
 * Fields are typed Object because apply and a_6 read them as different types. Each method casts
 * them its own way.
 */
public final class EventStoreQuery implements SqlQueryHelper.CursorMapper, rc_2 {


    public final Object factory;
    public final Object columnMap;
    public final Object helper;
    public final Object query;

    public EventStoreQuery(Object columnMap, Object query, Object factory, Object value) {
        this.columnMap = columnMap;
        this.query = query;
        this.factory = factory;
        this.helper = value;
    }

    @Override
    public  Object apply(Object pObject) {
          // apply expects the fields to hold the helper, the SQL string, a map and a StoreMetrics
          // builder. The SQL runs with no bind arguments, and MetricsRowMapper maps the cursor
          // into StoreMetrics.
          SqlQueryHelper queryHelper = (SqlQueryHelper) columnMap;
         String sql = (String) query;
        Map map = (Map) factory;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) helper;
        SQLiteDatabase input1 = (SQLiteDatabase) pObject;
        // getClass() serves only as a null check on the helper.
        queryHelper.getClass();
        Cursor rawQuery = input1.rawQuery(sql, new String[0]);
        MetricsRowMapper queryResultCursorMapper = new MetricsRowMapper(queryHelper, map, builder, 2);
        Object result = (ClientMetrics)SqlQueryHelper.mapCursor(rawQuery, queryResultCursorMapper);
        return result;
    }

    @Override
    public  Object a_6(Object value) throws MalformedURLException {
        return AdKitPlayer.d((Ref.ObjectRef) columnMap, (f1_2) query, (Ref.ObjectRef) factory, (AdKitPlayer) helper, (a2_2) value);
    }
}
