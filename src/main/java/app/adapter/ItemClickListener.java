/*
 * Flips the l flag on the clicked row's item in the adapter's current list, then asks the adapter
 * to rebind that row so its icon follows the flag.
 */
package app.adapter;

import android.view.View;

import com.crazylegend.core.dto.BaseCursorModel;

public final class ItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        // toggle the selection state of the clicked item
        int adapterPosition = this.holder.getAdapterPosition();
        this.adapter.getCurrentList().get(adapterPosition).l ^= true;

        // The rebind reruns onBindViewHolder, which reads l to choose the icon.
        this.adapter.notifyItemChanged(this.holder.getAdapterPosition());

    }


    public final SelectionAdapter adapter;
    public final SelectionViewHolder holder;

    public ItemClickListener(SelectionAdapter adapter, SelectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
