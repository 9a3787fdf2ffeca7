package app.widget4;

import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager2.widget.d_2;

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
        int todoWidgetIndex = 0;
        int widgetMode = TodosWidget.mode;

        d_2 todoWidgetTitleData = new d_2(
                ColorValue.parse(this.extras.getString("backgroundColor")),
                ColorValue.parse(this.extras.getString("textColor")),
                this.extras.getString("title"),1
        );
        ArrayList<ItemEntry> itemEntryList = new ArrayList<>();
        ArrayList strWithIsSelectedDataList = (ArrayList) this.extras.getSerializable("todos_list");
        for (int ii = 0; ii < strWithIsSelectedDataList.size(); ++ii) {
            Log.d("TodosWidget", new StringBuilder("onReceive: ").append((String) strWithIsSelectedDataList.get(ii)).toString());
            itemEntryList.add(ItemEntry.parse((String) strWithIsSelectedDataList.get(ii)));
        }

        if (!itemEntryList.isEmpty()) {
            SharedPreferences prefs = this.context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(StringConcat.concat("todo_prefs_", this.widgetId), todoWidgetTitleData.toString());
            editor.apply();
            DbHelper dbHelper = new DbHelper(this.context);
            dbWritable = dbHelper.getWritableDatabase();
            Log.d("DBManager", "saveTodos: ");
            for (; todoWidgetIndex < itemEntryList.size(); ++todoWidgetIndex) {
                ItemEntry itemEntry = itemEntryList.get(todoWidgetIndex);
                ContentValues values = new ContentValues();
                values.put("todo_text", itemEntry.name);
                values.put("is_done", itemEntry.checked ? 1 : 0);
                values.put("widget_id", this.widgetId);
                dbWritable.insert("todos_table", null, values);
            }
            Context context = this.context;
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
            TodosWidget.updateTodoWidget(context, todoWidgetTitleData, this.widgetId, appWidgetManager);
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
