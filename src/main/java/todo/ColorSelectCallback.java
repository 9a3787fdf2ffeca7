package todo;

import android.util.Log;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;

import app.widget2.ColorValue;
import app.widget2.PickerItem;

import colorpicker.ColorCallback;

/**
 * The todo screen's tab picker and text colour picker.
 */
public final class ColorSelectCallback implements ColorCallback, PickerItem.OnValueSelectedListener {
    public final TodoConfigActivity activity;

    public ColorSelectCallback(TodoConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(int value) {
        activity.setSelectedTab(value);
    }

    @Override
    public void onColorSelected(ColorValue color) {
        Log.d("TodoConfigActivity", "selectTextColor: ");
        // The preview title and rows take the colour at once; the rows read it from the activity.
        activity.textColor = color;
        activity.todoTitleText.setTextColor(color.primaryColorInt());
        activity.todosAdapter.notifyDataSetChanged();
    }
}
