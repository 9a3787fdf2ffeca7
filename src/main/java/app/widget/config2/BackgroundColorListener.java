/*
 * Relays picker events to the battery configuration screen: a value selection switches the
 * screen's tab, and a chosen color becomes the widget background and its preview.
 */
package app.widget.config2;

import android.util.Log;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery.BatteryConfigActivity;

import app.widget2.ColorValue;
import app.widget2.PickerItem;

import colorpicker.ColorCallback;

public final class BackgroundColorListener implements ColorCallback, PickerItem.OnValueSelectedListener {

    public final BatteryConfigActivity activity;

    public BackgroundColorListener(BatteryConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(int value) {
        activity.selectTab(value);
    }

    @Override
    public void onColorSelected(ColorValue color) {
        Log.d("BatteryConfigActivity", "selectColor: ");
        // Kept on the activity so that saving the widget later persists this color, not just the
        // preview.
        activity.backgroundColor = color;
        activity.backgroundImage.setBackground(color.toDrawable(activity, 40));
    }
}
