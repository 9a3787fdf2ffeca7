package app.widget4;

import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager2.widget.TripleHolder;

import app.callback.AdCallback;
import app.db.DbHelper;
import app.text.StringConcat;
import app.widget2.ColorValue;
import app.widget2.ItemEntry;

import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Todos.TodosWidget;

import java.util.ArrayList;

public final class TodosWidgetSaver implements AdCallback {
    public final Bundle extras;
    public final Context context;
    public final int widgetId;

    @Override
    public final void saveTodosToWidget() {

        SQLiteDatabase dbWritable;
        int itemIndex = 0;

        // The header bundles the parsed background and text colours, the title and the constant 1.
        // Its toString form is what gets stored in preferences.
        TripleHolder header = new TripleHolder(
                ColorValue.parse(this.extras.getString("backgroundColor")),
                ColorValue.parse(this.extras.getString("textColor")),
                this.extras.getString("title"),1
        );
        ArrayList<ItemEntry> itemEntryList = new ArrayList<>();
        ArrayList todos = (ArrayList) this.extras.getSerializable("todos_list");
        for (int i = 0; i < todos.size(); ++i) {
            Log.d("TodosWidget", "onReceive: " + (String) todos.get(i));
            itemEntryList.add(ItemEntry.parse((String) todos.get(i)));
        }

        if (!itemEntryList.isEmpty()) {
            SharedPreferences prefs = this.context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(StringConcat.concat("todo_prefs_", this.widgetId), header.toString());
            editor.apply();
            DbHelper dbHelper = new DbHelper(this.context);
            dbWritable = dbHelper.getWritableDatabase();
            Log.d("DBManager", "saveTodos: ");
            for (; itemIndex < itemEntryList.size(); ++itemIndex) {
                ItemEntry itemEntry = itemEntryList.get(itemIndex);
                ContentValues values = new ContentValues();
                values.put("todo_text", itemEntry.name);
                values.put("is_done", itemEntry.checked ? 1 : 0);
                values.put("widget_id", this.widgetId);
                dbWritable.insert("todos_table", null, values);
            }
            // The widget is redrawn only after every insert has run and before the database is
            // closed, so the update happens once all rows are written.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
            TodosWidget.updateTodoWidget(this.context, header, this.widgetId, appWidgetManager);
            dbWritable.close();
        }
    }
    public TodosWidgetSaver(
            final Bundle extras, final Context context,final int  widgetId
    ) {
        this.extras=extras;
        this.context=context;
        this.widgetId=widgetId;
    }


}
