/*
 * Feeds a grid one ImageView per clock-face drawable, indexed by position in styles. Each view is
 * padded 10 dp and 96 dp tall, and gets backgroundColor as its background when one is set. A new
 * backgroundColor affects only views bound after it is assigned.
 */
package clockstyles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;

import app.widget.WidgetUtils;
import app.widget2.ColorValue;

/**
 * The clock faces to choose from, each drawn on the current background colour.
 */
public class StyleAdapter extends BaseAdapter {
    /** The faces' drawable ids, in grid order. */
    public final int[] styles = {R.drawable.clock_style_1, R.drawable.clock_style_2};
    public final ClockConfigActivity activity;
    public ColorValue backgroundColor;

    public StyleAdapter(ClockConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return styles.length;
    }

    @Override
    public Object getItem(int position) {
        return styles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused; the cast holds because this adapter only ever creates
        // ImageViews.
        ImageView face = convertView != null ? (ImageView) convertView : new ImageView(activity);
        int padding = WidgetUtils.getPixelSize(activity, 10);
        // The height is reset on every bind, so the rows stay uniform even for reused views.
        face.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, WidgetUtils.getPixelSize(activity, 96)));
        face.setPadding(padding, padding, padding, padding);
        face.setImageResource(styles[position]);
        // With a null colour, a recycled view keeps whatever background it had before.
        if (backgroundColor != null) face.setBackground(backgroundColor.toDrawable(activity, 500));
        return face;
    }
}
