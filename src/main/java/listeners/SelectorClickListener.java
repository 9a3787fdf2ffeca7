/*
 * A click listener tied to one option position: it updates the selector and then notifies the
 * item's listener.
 */
package listeners;

import android.view.View;

import app.widget2.PickerItem;

import com.nordelix.color.widgets.ioswidgets.UI.Views.Selector;

/**
 * A tap on one of a Selector's options: selects it and tells its listener the option's position.
 */
public class SelectorClickListener implements View.OnClickListener {
    public final Selector selector;
    public final PickerItem item;
    public final int position;

    public SelectorClickListener(Selector selector, PickerItem item, int position) {
        this.selector = selector;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The selection is made first, so the listener sees the selector already showing the new
        // option.
        selector.selectItem(position);
        item.listener.onValueSelected(position);
    }
}
