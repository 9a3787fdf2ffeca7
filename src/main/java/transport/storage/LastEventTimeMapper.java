/*
 * Cursor mapper that pairs a start time read from a query with the endMs fixed at construction;
 * each apply call builds a new TimeWindow from the two.
 */
package transport.storage;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class LastEventTimeMapper implements SqlQueryHelper.CursorMapper {

  public final long endMs;

  public LastEventTimeMapper(long endMs) {
    this.endMs = endMs;
  }

  /**
   * Reads column 0 of the first row and returns TimeWindow(startMs, endMs).
   */
  @Override
  public final Object apply(Object input) {
     Cursor cursor = (Cursor)input;
    cursor.moveToNext();
     long startMs = cursor.getLong(0);
    return TimeWindow.newBuilder().setStartMs(startMs).setEndMs(endMs).build();
  }
}
