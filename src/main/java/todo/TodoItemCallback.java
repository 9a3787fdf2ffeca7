/*
 * Reacts to the tab picker by calling setSelectedTab, and to the background colour picker by
 * storing the colour on the activity and tinting the preview card.
 */
package todo;

import android.util.Log;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;

import app.widget2.ColorValue;
import app.widget2.PickerItem;

import colorpicker.ColorCallback;

/**
 * The todo screen's tab picker and background colour picker; also the host of the drag list's
 * adapter, through which a remove click reaches the screen.
 */
public final class TodoItemCallback implements ColorCallback, PickerItem.OnValueSelectedListener {
    public final TodoConfigActivity activity;

    public TodoItemCallback(TodoConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(int value) {
        activity.setSelectedTab(value);
    }

    @Override
    public void onColorSelected(ColorValue color) {
        Log.d("TodoConfigActivity", "selectBackgroundColor: ");
        // Saved under todo_prefs_<id> as the header's background; the preview card updates at once.
        activity.backgroundColor = color;
        // The card takes only primaryColorInt; the whole ColorValue stays in backgroundColor.
        activity.cardView.setCardBackgroundColor(color.primaryColorInt());
    }
}
