/*
 * Fills a list or grid with one ImageView per layout id, each a render of the classic watch in
 * that layout with every colour set to white. selectedLayout holds a layout id, not a position,
 * and starts at the first entry. getView compares each row's id with it to pick the highlight
 * background. Since the background is chosen only when a row is bound, changing selectedLayout
 * moves the frame only after the rows are rebound.
 */
package watchui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.DigitalWatch.WatchConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WatchWidget;

import app.widget.WidgetUtils;
import app.widget2.ClassicWatchConfig;
import app.widget2.ColorValue;

/**
 * The four watch layouts, each drawn as the widget would show it; the selected one is framed.
 */
public class WatchUiAdapter extends BaseAdapter {
    public final WatchConfigActivity activity;
    public final int[] layoutIds;
    public int selectedLayout;

    public WatchUiAdapter(WatchConfigActivity activity, int[] layoutIds) {
        this.activity = activity;
        this.layoutIds = layoutIds;
        // An empty array throws here, because index 0 is read at construction.
        this.selectedLayout = layoutIds[0];
    }

    @Override
    public int getCount() {
        return layoutIds.length;
    }

    @Override
    public Object getItem(int position) {
        return layoutIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast on a recycled view holds because this adapter only ever creates ImageViews.
        ImageView preview = convertView != null ? (ImageView) convertView : new ImageView(activity);
        int frame = WidgetUtils.getPixelSize(activity, 4);
        // The padding leaves a band around the bitmap, and the background colour shows through it
        // as the selection frame.
        preview.setPadding(frame, frame, frame, frame);
        preview.setAdjustViewBounds(true);
        ColorValue white = new ColorValue("#ffffff");
        ClassicWatchConfig config = new ClassicWatchConfig(layoutIds[position], white, white, white, white);
        // A fresh bitmap is rendered on every bind, including for recycled views.
        preview.setImageBitmap(WatchWidget.renderWatch(activity, config, null, true));
        // The selected id gets color_selected; every other row is transparent, so no frame shows.
        preview.setBackgroundColor(layoutIds[position] == selectedLayout ? activity.getColor(R.color.color_selected) : Color.TRANSPARENT);
        return preview;
    }
}
