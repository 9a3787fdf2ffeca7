package com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.TripleHolder;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Todos.TodoListWidgetService;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Todos.TodosWidget;

import android.widget.RemoteViewsService.RemoteViewsFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.DbManager;
import app.widget2.ColorValue;
import app.widget2.ItemEntry;

@RunWith(RobolectricTestRunner.class)
public class TodoConfigActivityTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Reduces entries to their names so lists can be compared in order.
     */
    static List<String> names(List<ItemEntry> entries) {
        List<String> out = new ArrayList<>();
        for (ItemEntry e : entries) out.add(e.name);
        return out;
    }

    List<String> rows(int id) {
        DbManager db = new DbManager(ctx).open();
        return names(db.fetchTodos(id));
    }

    static void add(TodoConfigActivity a, String text) {
        a.todoEditText.setText(text);
        a.addTodoImage.performClick();
    }

    /**
     * The RecyclerView only has ViewHolders after a measure and layout pass, so each call lays it
     * out before the lookup.
     */
    static RecyclerView.ViewHolder row(TodoConfigActivity a, int i) {
        RecyclerView list = a.todosDragList;
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void pinnedFromGridSavesEditedTodosInOrderAndServiceShowsThem() {
        TodoConfigActivity a = Robolectric.buildActivity(TodoConfigActivity.class).setup().get();
        // The title mixes quotes, commas, braces, a colon, symbols, a non-ASCII letter and a
        // backslash, to check that the JSON round trip returns it unchanged. The spaces added
        // around it must be trimmed away.
        String title = "Shop \"A\" , {b}: ,@%; é\\n";
        a.titleEditText.setText("  " + title + " ");
        // Trace from the defaults [1, 2, 3]: adding gives [1, 2, 3, 4], the blank text is not
        // added, removing row 1 gives [1, 3, 4], and moving row 0 to row 2 gives [3, 4, 1].
        add(a, "Todo 4");
        add(a, "   ");
        row(a, 1).itemView.findViewById(R.id.remove_image).performClick();
        a.dragCallback.onMove(a.todosDragList, row(a, 0), row(a, 2));
        assertEquals(Arrays.asList("Todo 3", "Todo 4", "Todo 1"), names(a.todos));
        // Positions 5 and 3 are expected to store as background "#FFAEB9" and text "#DC143C", the
        // first and second TripleHolder values.
        a.backgroundColorGrid.performItemClick(null, 5, 0);
        a.textColorGridView.performItemClick(null, 3, 0);

        AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
        shadowOf(awm).setRequestPinAppWidgetSupported(true);
        a.setWidget(null);
        // Idle the looper so the dialog from setWidget is shown, dismiss it, then idle again so
        // the pin and save that follow the dismissal have run.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Only one widget is pinned in this test, so index 0 is it.
        int id = awm.getAppWidgetIds(new ComponentName(ctx, TodosWidget.class))[0];
        TripleHolder header = TripleHolder.fromJson(ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
                .getString("todo_prefs_" + id, ""));
        assertEquals(title, header.third);
        assertEquals(title, ((TextView) shadowOf(awm).getViewFor(id).findViewById(R.id.todo_title_text)).getText().toString());
        assertEquals("#FFAEB9", header.first.toString());
        assertEquals("#DC143C", header.second.toString());
        assertEquals(Arrays.asList("Todo 3", "Todo 4", "Todo 1"), rows(id));

        // The service reads both the id and the text colour from the intent extras. Every row must
        // use that colour's primaryColorInt.
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra("color", header.second.toString());
        RemoteViewsFactory f = Robolectric.setupService(TodoListWidgetService.class).onGetViewFactory(intent);
        f.onCreate();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < f.getCount(); i++) {
            TextView t = f.getViewAt(i).apply(ctx, new FrameLayout(ctx)).findViewById(R.id.todo_text);
            shown.add(t.getText().toString());
            assertEquals(((ColorValue) header.second).primaryColorInt(), t.getCurrentTextColor());
        }
        assertEquals(Arrays.asList("Todo 3", "Todo 4", "Todo 1"), shown);
    }

    @Test
    public void launcherIdSavesIntoThatWidgetAndConfirms() {
        // 42 stands for a launcher-given id, which the screen uses for its own saving.
        Intent start = new Intent(ctx, TodoConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42);
        TodoConfigActivity a = Robolectric.buildActivity(TodoConfigActivity.class, start).setup().get();
        add(a, "Todo 4");
        a.setWidget(null);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(42, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(a.isFinishing());
        assertEquals(Arrays.asList("Todo 1", "Todo 2", "Todo 3", "Todo 4"), rows(42));
        assertEquals("Todo Title", TripleHolder.fromJson(ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
                .getString("todo_prefs_42", "")).third);
    }

    @Test
    public void emptyListIsNotPinned() {
        TodoConfigActivity a = Robolectric.buildActivity(TodoConfigActivity.class).setup().get();
        // Removing row 0 three times empties the default list.
        for (int i = 0; i < 3; i++) row(a, 0).itemView.findViewById(R.id.remove_image).performClick();
        AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
        shadowOf(awm).setRequestPinAppWidgetSupported(true);
        a.setWidget(null);
        shadowOf(Looper.getMainLooper()).idle();

        // An empty list only shows a toast, and no widget is pinned.
        assertEquals("Please add Todos!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, awm.getAppWidgetIds(new ComponentName(ctx, TodosWidget.class)).length);
    }
}
