/*
 * Routes the analog clock screen's tab picker and color picker to its activity: a tab pick selects
 * that tab, and a chosen color goes to applyBackgroundColor, unlike ClockConfigCallbacks, where a
 * chosen color becomes the style color.
 */
package app.widget.config;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;

import app.color.ColorCallback;
import app.widget2.ColorValue;
import app.widget2.PickerItem;

public final class ClockConfigListener implements ColorCallback, PickerItem.OnValueSelectedListener {
    public final ClockConfigActivity activity;

    public ClockConfigListener(ClockConfigActivity activity) {
        this.activity = activity;
    }

    @Override // app.widget2.PickerItem.OnValueSelectedListener
    public void onValueSelected(int tab) {
        this.activity.selectTab(tab);
    }

    @Override // app.color.ColorCallback
    public void onStyleSelected(ColorValue color) {
        this.activity.applyBackgroundColor(color);
    }
}
