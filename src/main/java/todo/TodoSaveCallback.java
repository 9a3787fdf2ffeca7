package todo;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.TripleHolder;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;

import java.util.ArrayList;

import app.callback.AdCallback;
import app.widget4.TodosWidgetSaver;

/**
 * Saves the todo screen into the widget the launcher opened it for, once the interstitial is
 * done, then confirms the widget to the launcher and closes the screen.
 */
public final class TodoSaveCallback implements AdCallback {
    public final TodoConfigActivity activity;
    public final TripleHolder data;
    public final int kind;

    public TodoSaveCallback(TodoConfigActivity activity, TripleHolder data, int kind) {
        this.activity = activity;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void saveTodosToWidget() {
        // The same extras the pin path hands to TodosWidget, so both paths save alike.
        ArrayList<String> todoList = new ArrayList<>();
        for (int i = 0; i < activity.todos.size(); i++) {
            todoList.add(activity.todos.get(i).toString());
        }
        Bundle extras = new Bundle();
        extras.putSerializable("todos_list", todoList);
        extras.putString("backgroundColor", data.first.toString());
        extras.putString("textColor", data.second.toString());
        // third must be a String or this cast throws ClassCastException; a null passes through as
        // a null title.
        extras.putString("title", (String) data.third);
        new TodosWidgetSaver(extras, activity, activity.widgetId).saveTodosToWidget();

        Intent intent = new Intent();
        // The launcher matches the result to the widget by this id; without RESULT_OK the widget
        // is not added.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
