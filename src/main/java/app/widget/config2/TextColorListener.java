/*
 * Relays picker events to the battery configuration screen: a value selection switches its tab,
 * and a chosen color becomes the level text color.
 */
package app.widget.config2;

import android.util.Log;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery.BatteryConfigActivity;

import app.widget2.ColorValue;
import app.widget2.PickerItem;

import colorpicker.ColorCallback;

public final class TextColorListener implements ColorCallback, PickerItem.OnValueSelectedListener {
    public final BatteryConfigActivity activity;

    public TextColorListener(BatteryConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(int value) {
        activity.selectTab(value);
    }

    @Override
    public void onColorSelected(ColorValue color) {
        Log.d("BatteryConfigActivity", "selectTextColor: ");
        // Stored on the activity for saving later; the preview level text takes the color's
        // primary value straight away.
        activity.textColor = color;
        activity.levelText.setTextColor(color.primaryColorInt());
    }
}
