/*
 * Routes picker events from the quote screen into MotivationConfigActivity's fields and views; the
 * kind passed in is only stored.
 */
package app.motivation;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;

import app.widget2.ColorValue;
import app.widget2.PickerItem;

import colorpicker.ColorCallback;

/**
 * Host of the quote screen's font list (kind 0) and text colour grid (kind 1); as a tab's
 * listener (the background and image tabs) it shows the tab picked.
 */
public class FontPickerHost implements PickerItem.OnValueSelectedListener, ColorCallback {
    public final MotivationConfigActivity activity;
    public final int kind;

    public FontPickerHost(MotivationConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onValueSelected(int position) {
        // The picked position is passed to showTab unchanged.
        activity.showTab(position);
    }

    /** The text colour: the preview and the quote list take it. */
    @Override
    public void onColorSelected(ColorValue color) {
        // The colour goes to three places: the activity field, the preview text and the list
        // adapter. notifyDataSetChanged then redraws every quote row in the new colour.
        activity.textColor = color;
        activity.quoteText.setTextColor(color.primaryColorInt());
        activity.quoteAdapter.textColorStyle = color;
        activity.quoteAdapter.notifyDataSetChanged();
    }
}
