package com.nordelix.color.widgets.ioswidgets.UI.Widgets.Todos;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.nordelix.color.widgets.ioswidgets.R;

import app.db.DbManager;

import app.widget2.ColorValue;
import app.widget2.ItemEntry;

import java.util.ArrayList;

public class TodoListWidgetService extends RemoteViewsService {
    public String logTag = "TodoListWidgetService";

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TodoListRemoteViewsFactory(getApplicationContext(), intent);
    }

    /**
     * This is the factory that will provide data to the collection widget.
     */
    public class TodoListRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
        public Context context;
        /**
         * A fetch that throws leaves the previous list in place, which is empty at first.
         */
        public ArrayList<ItemEntry> todos = new ArrayList<>();
        public int widgetId;
        public String colorString;
        public DbManager dbManager;

        @Override
        public void onDestroy() {
            // Closes the database opened by dbManager.open() in the constructor.
            dbManager.database.close();
        }

        public TodoListRemoteViewsFactory(Context context, Intent intent) {
            this.context = context;
            widgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
            );
            colorString = intent.getStringExtra("color");
            dbManager = new DbManager(context);
            dbManager.open();
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public void onCreate() {
            Log.d(logTag, "onCreate: ");
            try {
                todos = dbManager.fetchTodos(widgetId);
            } catch (Exception e) {

            }
        }

        @Override
        public void onDataSetChanged() {
            try {
                todos = dbManager.fetchTodos(widgetId);
            } catch (Exception e) {

            }
        }

        @Override
        public int getCount() {
            Log.d(logTag, "getCount: " + todos.size());
            return todos.size();
        }

        @Override
        public RemoteViews getLoadingView() {
            return null;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            Log.d(logTag, "getViewAt: " + position + " :  " + todos.get(position));
            RemoteViews item = new RemoteViews(context.getPackageName(), R.layout.list_item_todo);
            ItemEntry entry = todos.get(position);
            // colorString is parsed anew for every row, but all rows end up with the same color.
            ColorValue colorValue = ColorValue.parse(colorString);
            int primaryColor = colorValue.primaryColorInt();
            item.setImageViewResource(R.id.todo_radio_button, (entry.checked) ? R.drawable.icon_radio_check : R.drawable.icon_radio_uncheck);
            item.setInt(R.id.todo_radio_button, "setColorFilter", primaryColor);
            // The alpha channel of the primary color is also set as image alpha; for example,
            // alpha 128 draws the icon about half transparent.
            item.setInt(R.id.todo_radio_button, "setImageAlpha", Color.alpha(primaryColor));
            item.setInt(R.id.remove_image, "setColorFilter", primaryColor);
            item.setInt(R.id.remove_image, "setImageAlpha", Color.alpha(primaryColor));
            item.setTextColor(R.id.todo_text, primaryColor);
            if (entry.checked) {
                // A checked entry is struck through over its full name; for example, "Milk" gets
                // one span from 0 to 4.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(entry.name);
                spannableString.setSpan(new StrikethroughSpan(), 0, entry.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTextViewText(R.id.todo_text, spannableString);
            } else {
                item.setTextViewText(R.id.todo_text, entry.name);
            }
            Intent toggleIntent = new Intent(context, TodoListRemoteViewsFactory.class);
            toggleIntent.putExtra("todos_item", todos.get(position).toString());
            toggleIntent.putExtra("isDelete", false);
            toggleIntent.putExtra("widget_id", widgetId);
            item.setOnClickFillInIntent(R.id.todo_radio_button, toggleIntent);
            Intent removeIntent = new Intent(context, TodoListRemoteViewsFactory.class);
            removeIntent.putExtra("todos_item", todos.get(position).toString());
            removeIntent.putExtra("isDelete", true);
            removeIntent.putExtra("widget_id", widgetId);
            item.setOnClickFillInIntent(R.id.remove_image, removeIntent);
            return item;
        }
    }
}
