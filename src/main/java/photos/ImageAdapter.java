/*
 * Grid adapter over a Uri list that it does not copy; each cell is inflated once, reused, and
 * filled by Glide. Changes to the list show only after the owner calls notifyDataSetChanged, as
 * PermissionResultCallback does.
 */
package photos;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordelix.color.widgets.ioswidgets.R;

import java.util.ArrayList;

/** Grid of the photos chosen for the widget; shows the caller's list as it stands. */
public class ImageAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Uri> uris;

    public ImageAdapter(Context context, ArrayList<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public Object getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given; attachToRoot is false because the grid adds
        // the view itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.grid_item_photo, parent, false);
        ImageView imageView = view.findViewById(R.id.item_image_view);
        // Glide cancels any earlier load into a reused ImageView, so a recycled cell does not keep
        // a stale image.
        Glide.with(context).load(uris.get(position)).placeholder(R.drawable.place_holder).centerCrop().into(imageView);
        return view;
    }
}
