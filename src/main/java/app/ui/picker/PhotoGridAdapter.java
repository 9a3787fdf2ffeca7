/*
 * Backs a GridView of square tiles from a static list. The first tile is the add-image tile,
 * followed by 33 bundled drawables, for 34 in all. Each tile's image is loaded through Glide,
 * either from a resource id or from a Uri depending on PhotoItem.isResource. Each tile also gets
 * an ItemClickListener in mode 0, which either hands a photo to the PhotoPickerHost or opens the
 * picker. Because the list is static, every adapter instance shares it, and getCount reads its
 * current size on each layout pass.
 */
package app.ui.picker;

import app.widget.WidgetUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.RoundedImageView;
import com.bumptech.glide.Glide;
import app.motivation.PhotoPickerHost;

import java.util.ArrayList;

/**
 * Built with resource 0 and no data. getCount and getView are overridden, so rows come only from
 * the static items list.
 */
public class PhotoGridAdapter extends ArrayAdapter<Void> {
    public static ArrayList<PhotoItem> items;

    static {
        // The anonymous ArrayList subclass fills itself in its initializer. Index 0 must stay the
        // add-image tile, because grid position maps straight to list index.
        items = new ArrayList<PhotoItem>() {
            {
                add(new PhotoItem());
                add(new PhotoItem(R.drawable.image_1));
                add(new PhotoItem(R.drawable.image_2));
                add(new PhotoItem(R.drawable.image_3));
                add(new PhotoItem(R.drawable.image_4));
                add(new PhotoItem(R.drawable.image_5));
                add(new PhotoItem(R.drawable.image_6));
                add(new PhotoItem(R.drawable.image_7));
                add(new PhotoItem(R.drawable.image_8));
                add(new PhotoItem(R.drawable.image_9));
                add(new PhotoItem(R.drawable.image_10));
                add(new PhotoItem(R.drawable.image_11));
                add(new PhotoItem(R.drawable.image_12));
                add(new PhotoItem(R.drawable.image_13));
                add(new PhotoItem(R.drawable.image_14));
                add(new PhotoItem(R.drawable.image_15));
                add(new PhotoItem(R.drawable.image_16));
                add(new PhotoItem(R.drawable.image_17));
                add(new PhotoItem(R.drawable.image_18));
                add(new PhotoItem(R.drawable.image_19));
                add(new PhotoItem(R.drawable.image_20));
                add(new PhotoItem(R.drawable.image_21));
                add(new PhotoItem(R.drawable.image_22));
                add(new PhotoItem(R.drawable.image_23));
                add(new PhotoItem(R.drawable.image_24));
                add(new PhotoItem(R.drawable.image_25));
                add(new PhotoItem(R.drawable.image_26));
                add(new PhotoItem(R.drawable.image_27));
                add(new PhotoItem(R.drawable.image_28));
                add(new PhotoItem(R.drawable.image_29));
                add(new PhotoItem(R.drawable.image_30));
                add(new PhotoItem(R.drawable.image_31));
                add(new PhotoItem(R.drawable.image_32));
                add(new PhotoItem(R.drawable.image_33));
            }
        };
    }

    public final Context context;
    public final PhotoPickerHost callback;
    public final int padding;

    public PhotoGridAdapter(Context context, PhotoPickerHost callback) {
        super(context, 0);
        this.context = context;
        this.callback = callback;
        // Inset, in pixels, applied only around the add-image icon so it sits smaller than the
        // photos.
        this.padding = WidgetUtils.getPixelSize(context, 24);
    }

    @Override public int getCount() {
        return items.size();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Requires the parent to be a GridView.
        int columnWidth = ((GridView) parent).getColumnWidth();
        if (itemView == null) {
            itemView = LayoutInflater.from(this.context)
                    .inflate(R.layout.grid_item_photo, parent, false);
            // Set only when a view is first inflated, so recycled views keep the square size from
            // their creation, with width and height both equal to the column width.
            itemView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
        }
        RoundedImageView imageView = itemView.findViewById(R.id.item_image_view);
        (items.get(position).isResource
                ? Glide.with(this.context).load(Integer.valueOf(items.get(position).resId))
                : Glide.with(this.context).load(items.get(position).uri))
                .into(imageView);
        // Both branches set the padding, because a recycled view may still carry the previous
        // tile's padding. Photos fill the tile, while the add-image icon gets the inset on all
        // four sides.
        if (items.get(position).isPhoto) {
            imageView.setPadding(0, 0, 0, 0);
        } else {
            int padding = this.padding;
            imageView.setPadding(padding, padding, padding, padding);
        }
        imageView.setOnClickListener(new ItemClickListener(this, position, 0));
        return itemView;
    }
}
