package transport.storage;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Reads rows of (count, transport name) and records each row as a drop. Column 0 is read as an int
 * and column 1 as the name.
 */
public final class ExpiredEventCursorHandler implements SqlQueryHelper.CursorMapper {

    public final SqlQueryHelper store;

    // 0 records the rows as too old, any other value as over the retry limit
    public final int mode;

   public ExpiredEventCursorHandler(SqlQueryHelper store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final Object apply(Object input) {
        // Both branches walk the cursor to its end and return null. They differ only in the drop
        // reason recorded.
        switch (mode) {
            case 0: {
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    store.recordDrop(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                }
                return null;
            }
            default: {
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    store.recordDrop(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName);
                }
                return null;
            }
        }
    }
}
