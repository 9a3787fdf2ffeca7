package com.nordelix.color.widgets.ioswidgets.UI.Widgets.Todos;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.viewpager2.widget.TripleHolder;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;

import app.db.DbHelper;

import app.widget2.ColorValue;
import app.widget2.ItemEntry;

import app.widget4.TodosWidgetSaver;

/**
 * Implementation of App Widget functionality.
 */
public class TodosWidget extends AppWidgetProvider {
    public static final int NO_ID = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first, so the base class still dispatches standard update and delete broadcasts
        // before the custom handling below.
        super.onReceive(context, intent);
        Log.d("TodosWidget", "onReceive: ");
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        if (intent.getAction() != null && intent.getAction().equals("ToggleTodoClick")) {
            Log.d("TodosWidget", "ToggleTodoClick: ");
            // Defaults to an empty string when the extra is missing; if parse returns null, all
            // database writes are skipped.
            ItemEntry itemEntry = ItemEntry.parse(bundle.getString("todos_item", ""));
            int widgetId = bundle.getInt("widget_id", -1);
            boolean isDelete = bundle.getBoolean("isDelete");
            if (itemEntry != null) {
                DbHelper dbHelper = new DbHelper(context);
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                if (isDelete) {
                    Log.d("DBManager", "saveTodos: ");
                    database.delete("todos_table", "todo_id = ? ", new String[]
                            {String.valueOf(itemEntry.id)});
                } else {
                    Log.d("DBManager", "TodosWidget toggleTodo: " + itemEntry.toString());
                    ContentValues values = new ContentValues();
                    // Writes the opposite of the state the row was drawn with: an entry shown
                    // checked stores 0, and an unchecked one stores 1.
                    values.put("is_done", itemEntry.checked ? 0 : 1);
                    int updatedRows = database.update("todos_table", values, "todo_id = ? ", new String[]
                            {String.valueOf(itemEntry.id)});
                    Log.d("DBManager", "TodosWidget cursor: " + updatedRows);
                }
                // The helper's database is opened for each tap and closed right after the write.
                database.close();

                SharedPreferences sharedPrefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
                String key = "todo_prefs_" + widgetId;
                String jsonWidget = sharedPrefs.getString(key, "");
                TripleHolder widgetData = TripleHolder.fromJson(jsonWidget);
                if (widgetData != null) {
                    Log.d("TodosWidget", "notifyAppWidgetViewDataChanged: ");
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.todos_list);
                }
            }
        } else {
            // Broadcasts that don't set the fromConfig flag are ignored here.
            if (!bundle.getBoolean("fromConfig", false))
                return;
            int widgetId = bundle.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    NO_ID
            );
            if (widgetId != NO_ID) {
                TodoConfigActivity.interstitialAd.showWhenReady(new TodosWidgetSaver(bundle, context, widgetId));
            }
        }
    }

    public static void updateTodoWidget(Context context, TripleHolder widgetData,
                                        int widgetId, AppWidgetManager appWidgetManager) {
        Log.d("TodosWidget", "updateWidget: ");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_todo_content);
        try {
            // The triple holds the background ColorValue first, the title ColorValue second and
            // the title String third. A wrong type throws ClassCastException, which the catch
            // logs, and the widget is left unchanged.
            views.setTextViewText(R.id.todo_title_text, (String) widgetData.third);
            views.setTextColor(R.id.todo_title_text, ((ColorValue) widgetData.second).primaryColorInt());
            views.setInt(R.id.background_image, "setColorFilter", ((ColorValue) widgetData.first).primaryColorInt());
            views.setInt(R.id.background_image, "setImageAlpha",
                    Color.alpha(((ColorValue) widgetData.first).primaryColorInt()));

            Intent intent = new Intent(context, TodoListWidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // The factory draws rows in the title's color, which is passed as text and parsed back
            // with ColorValue.parse.
            intent.putExtra("color", ((ColorValue) widgetData.second).toString());
            // Same extras-into-data step as in PhotoWidget.updateWidget, so intents for different
            // widget ids stay distinct.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setEmptyView(R.id.todos_list, R.id.empty_view);
            // Set up the RemoteViews object to use a RemoteViews adapter.
            // This adapter connects
            // to a RemoteViewsService  through the specified intent.
            // This is how you populate the data.
            views.setRemoteAdapter(R.id.todos_list, intent);

            Intent toggleIntent = new Intent(context, TodosWidget.class);
            toggleIntent.setAction("ToggleTodoClick");
            // One template with request code 0 serves every widget; each row's fill-in extras
            // supply the widget_id and the entry.
            PendingIntent toggleIntentPending = PendingIntent.getBroadcast(context, 0, toggleIntent, 0);
            views.setPendingIntentTemplate(R.id.todos_list, toggleIntentPending);

            // Refreshes the list data of a widget that is already bound, before the new views are
            // pushed.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.todos_list);
            appWidgetManager.updateAppWidget(widgetId, views);
        } catch (Exception e) {
            Log.d("TodosWidget", "Exception Message : " + e.getMessage());
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("TodosWidget", "onUpdate: ");
        // There may be multiple widgets active, so update all of them
        for (int widgetId : appWidgetIds) {
            SharedPreferences sharedPrefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            String key = "todo_prefs_" + widgetId;
            String jsonWidget = sharedPrefs.getString(key, "");
            TripleHolder widgetData = TripleHolder.fromJson(jsonWidget);
            // Widgets whose stored JSON yields null from fromJson are left untouched.
            if (widgetData != null) {
                updateTodoWidget(context, widgetData, widgetId, appWidgetManager);
            }
        }
    }
}
