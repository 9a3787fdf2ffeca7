/*
 * Binds one picker cell's root, image and selection views, looked up by id once when the binding
 * is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordelix.color.widgets.ioswidgets.R;

/** View binding of layout/item_image: one picker cell. */
public final class ItemImageBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView image;
    public final AppCompatImageView selection;

    /**
     * The lookups assume the root holds R.id.image and R.id.selection.
     */
    private ItemImageBinding(ConstraintLayout root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.selection = root.findViewById(R.id.selection);
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards, so the returned
        // root is the inflated view itself rather than the parent; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast needs the layout's root element to be a ConstraintLayout.
        return new ItemImageBinding((ConstraintLayout) view);
    }
}
