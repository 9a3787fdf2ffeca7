/*
 * DiffUtil callback for picker rows: the row identity is d(), compared with equals, and row
 * content is that identity plus the l flag.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import com.crazylegend.core.dto.BaseCursorModel;

/** Picker rows are the same row when they have the same Uri; unchanged when the flag matches too. */
public final class DiffCallback extends DiffUtil.ItemCallback<BaseCursorModel> {
    @Override
    public boolean areItemsTheSame(BaseCursorModel oldItem, BaseCursorModel newItem) {
        // equals is called on the old item's d(), so that result must be non-null.
        return oldItem.d().equals(newItem.d());
    }

    @Override
    public boolean areContentsTheSame(BaseCursorModel oldItem, BaseCursorModel newItem) {
        // The identity check runs first, so rows with different d() always count as changed
        // content.
        return areItemsTheSame(oldItem, newItem) && oldItem.l == newItem.l;
    }
}
