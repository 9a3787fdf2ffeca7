package app.ui.picker;

import android.view.View;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;
import app.motivation.FontPickerHost;

/**
 * Every row gets its own listener holding the row's position, and that position indexes
 * FontAdapter.fontIds directly.
 */
public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        FontAdapter adapter = this.adapter;
        int pos = position;
        FontPickerHost host = adapter.listener;
        int fontId = FontAdapter.fontIds[pos];
        MotivationConfigActivity activity = host.activity;
        activity.setFont(fontId);
        // Recording the choice and then rebinding every row moves the highlight from the old font
        // to this one.
        adapter.selectedFont = FontAdapter.fontIds[pos];
        adapter.notifyDataSetChanged();
    }

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
