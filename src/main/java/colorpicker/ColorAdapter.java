/*
 * Gives a grid one plain View per ColorValue, filling its column at 44 dp tall, with the colour's
 * drawable as background. Items are read from the list on every call, so changes to it show after
 * the grid rebinds.
 */
package colorpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import app.widget.WidgetUtils;
import app.widget2.ColorValue;

import java.util.List;

/**
 * The swatches of a ColorsGridView: one rounded square per colour, a gradient drawn as one.
 */
public class ColorAdapter extends BaseAdapter {
    public final Context context;
    public final List<ColorValue> colors;

    public ColorAdapter(Context context, List<ColorValue> colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view as is, because every swatch is a plain View.
        View swatch = convertView != null ? convertView : new View(context);
        swatch.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, WidgetUtils.getPixelSize(context, 44)));
        // A new drawable is built on every bind, including for recycled views, so no earlier
        // colour carries over.
        swatch.setBackground(colors.get(position).toDrawable(context, 12));
        return swatch;
    }
}
