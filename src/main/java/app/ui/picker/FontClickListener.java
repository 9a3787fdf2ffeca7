/*
 * Handles a tap on a font row: it passes the row's font id to the host activity's setFont, stores
 * it as the adapter's selection, and then redraws every row.
 */
package app.ui.picker;

import android.view.View;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int fontId = FontAdapter.fontIds[position];
        adapter.listener.activity.setFont(fontId);
        adapter.selectedFont = FontAdapter.fontIds[position];
        adapter.notifyDataSetChanged();
    }

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
