/*
 * Binds a list of OtherAppInfo to recycled rows, loads their images with Glide and routes taps
 * through ActionClickRouter.
 */
package app.moreapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordelix.color.widgets.ioswidgets.R;

import app.callbacks.ActionClickRouter;

import java.util.ArrayList;

/**
 * Rows of the More Apps list: cover, icon and name; a tap opens the app's store page.
 */
public class OtherAppsAdapter extends BaseAdapter {
    public static int itemCount;
    public final Context context;
    public final ArrayList<OtherAppInfo> apps;

    public OtherAppsAdapter(Context context, ArrayList<OtherAppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        // Every count query also stores the size in the static itemCount, which therefore holds
        // the size from the last query by any instance.
        itemCount = apps.size();
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; every field is set again below, so no old app
        // data stays.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_other_app, parent, false);
        OtherAppInfo app = apps.get(position);
        ((TextView) row.findViewById(R.id.app_name_text)).setText(app.appName);
        // Glide loads asynchronously, and into() cancels any earlier load on the same ImageView,
        // so a recycled row does not show the previous app's images.
        Glide.with(context).load(app.iconUrl).into((ImageView) row.findViewById(R.id.app_icon_image));
        Glide.with(context).load(app.coverUrl).into((ImageView) row.findViewById(R.id.app_cover_image));
        row.setOnClickListener(new ActionClickRouter(this, app, 1));
        return row;
    }
}
