package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import app.widget2.ItemEntry;

import java.util.ArrayList;

public final class DbManager {
  /**
   * Null until open() is called.
   */
  public SQLiteDatabase database;
  public final Context context;

  public DbManager(Context ctx) {
    context = ctx;
  }

  public final ArrayList<Uri> fetchImages(int widgetId) {

    Log.d("DBManager", "fetchImages: " + widgetId);
    ArrayList<Uri> paths = new ArrayList<>();
    // A widget id with no rows gives an empty list, never null. Row order is whatever SQLite returns.
    Cursor cursor = database.rawQuery("SELECT uri_path FROM photos_table WHERE widget_id = " + widgetId,
        null);
    while (cursor.moveToNext()) {
      // Each stored string is parsed back into a Uri, in the order the query returns rows.
      String uri = cursor.getString(cursor.getColumnIndex("uri_path"));
      paths.add(Uri.parse(uri));
    }
    cursor.close();

    return paths;
  }

  public final ArrayList<ItemEntry> fetchTodos(int widgetId) {
    Log.d("DBManager", "fetchTodos: " + widgetId);

    ArrayList<ItemEntry> todoList = new ArrayList<>();
    Cursor cursor = database.rawQuery("SELECT * FROM todos_table WHERE widget_id = " + widgetId,
        null);
    Log.d("DBManager", "count : " + cursor.toString());
    while (cursor.moveToNext()) {
      int todoIdCol = cursor.getColumnIndex("todo_id");
      int todoTextCol = cursor.getColumnIndex("todo_text");
      int todoIsDoneCol = cursor.getColumnIndex("is_done");
      int todoId = cursor.getInt(todoIdCol);
      String todoText = cursor.getString(todoTextCol);
      // Only a stored 1 counts as done; 0 or any other value gives false.
      boolean isDone = cursor.getInt(todoIsDoneCol) == 1;
      ItemEntry entry = new ItemEntry(todoId, todoText, isDone);

      todoList.add(entry);
    }
    cursor.close();

    return todoList;
  }

  public final DbManager open() throws SQLException {
    DbHelper dbHelper = new DbHelper(context);
    // On first use this creates both tables through DbHelper.onCreate.
    database = dbHelper.getWritableDatabase();
    return this;
  }

  public final void saveImages(ArrayList<Uri> uris, int widgetId) {
    Log.d("DBManager", "saveImages: ");

    // One insert per uri with no transaction; existing rows for the widget are kept, so saving a
    // list of 3 twice leaves 6 rows.
    for (int i = 0; i < uris.size(); i++) {

      ContentValues values = new ContentValues();
      values.put("uri_path", uris.get(i).toString());
      values.put("widget_id", widgetId);
      database.insert("photos_table", null, values);
    }
  }
}
