package transport.storage;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class LastEventTimeMapper implements SqlQueryHelper.CursorMapper {

  public final long defaultValue;

  public LastEventTimeMapper(long defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
   * Reads column 0 of the first row and returns TimeRange(rowValue, defaultValue).
   */
  @Override
  public final Object apply(Object input) {
    long defaultValue = this.defaultValue;
     Cursor cursor = (Cursor)input;
    cursor.moveToNext();
     long rowValue = cursor.getLong(0);
    return TimeWindow.newBuilder().setStartMs(rowValue).setEndMs(defaultValue).build();
  }
}
