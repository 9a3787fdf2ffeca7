/*
 * Creates the two widget tables and, on a version change, drops and recreates them, so every
 * stored row is lost on upgrade.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public class DbHelper extends SQLiteOpenHelper {
  public DbHelper(Context context) {
    // Schema version 1; raising it triggers onUpgrade.
    super(context, "WidgetsApp.DB", null, 1);

  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
    // photos_table has no key, so the same uri can be stored twice for one widget.
    db.execSQL("create table photos_table(uri_path TEXT NOT NULL, widget_id INTEGER NOT NULL)");
    db.execSQL("create table todos_table(todo_id INTEGER PRIMARY KEY AUTOINCREMENT,todo_text TEXT NOT NULL, widget_id INTEGER NOT NULL, is_done INTEGER NOT NULL)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Intrinsics.checkNotNullParameter(db, "db");
    db.execSQL("DROP TABLE IF EXISTS photos_table");
    db.execSQL("DROP TABLE IF EXISTS todos_table");
    onCreate(db);
  }
}
