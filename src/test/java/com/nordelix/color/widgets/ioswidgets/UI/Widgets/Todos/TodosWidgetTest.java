package com.nordelix.color.widgets.ioswidgets.UI.Widgets.Todos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.widget2.ItemEntry;

@RunWith(RobolectricTestRunner.class)
public class TodosWidgetTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    void tap(ItemEntry entry, boolean isDelete) {
        new TodosWidget().onReceive(ctx, new Intent("ToggleTodoClick").putExtra("todos_item", entry.toString())
                .putExtra("isDelete", isDelete).putExtra("widget_id", 42));
    }

    @Test
    public void toggleStrikesATodoThroughAndRemoveDeletesIt() {
        Intent start = new Intent(ctx, TodoConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42);
        // The list for widget 42 must exist before the factory is created below. The activity gets
        // the id through the standard app-widget extra.
        Robolectric.buildActivity(TodoConfigActivity.class, start).setup().get().setWidget(null);
        // A dialog has been shown by this point, since getLatestDialog would otherwise give null
        // and this line would fail. Dismissing it and draining the main looper lets posted work
        // finish before the service starts.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42).putExtra("color", "#000000");
        TodoListWidgetService.TodoListRemoteViewsFactory f = (TodoListWidgetService.TodoListRemoteViewsFactory)
                Robolectric.setupService(TodoListWidgetService.class).onGetViewFactory(intent);
        f.onCreate();

        // Toggling index 1 must check only that item.
        tap(f.todos.get(1), false);
        f.onDataSetChanged();
        assertTrue(f.todos.get(1).checked);
        assertFalse(f.todos.get(0).checked);
        // Applying the row's RemoteViews into a throwaway parent shows the checked text as a
        // Spanned with exactly one StrikethroughSpan.
        TextView text = f.getViewAt(1).apply(ctx, new FrameLayout(ctx)).findViewById(R.id.todo_text);
        Spanned shown = (Spanned) text.getText();
        assertEquals("Todo 2", shown.toString());
        assertEquals(1, shown.getSpans(0, shown.length(), StrikethroughSpan.class).length);

        // A second tap on the same item unchecks it again.
        tap(f.todos.get(1), false);
        f.onDataSetChanged();
        assertFalse(f.todos.get(1).checked);

        // Deleting index 0 shifts the rest down, so the count goes from 3 to 2.
        tap(f.todos.get(0), true);
        f.onDataSetChanged();
        assertEquals(2, f.getCount());
        assertEquals("Todo 2", f.todos.get(0).name);
        assertEquals("Todo 3", f.todos.get(1).name);
    }
}
