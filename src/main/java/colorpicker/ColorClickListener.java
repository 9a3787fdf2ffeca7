/*
 * Maps a tap on a grid item to the ColorValue at the same position.
 */
package colorpicker;

import android.view.View;
import android.widget.AdapterView;

import app.widget2.ColorValue;

import java.util.List;

/**
 * A tap on a swatch hands the colour shown there to the callback.
 */
public class ColorClickListener implements AdapterView.OnItemClickListener {
    public final ColorCallback callback;
    public final List<ColorValue> colors;

    public ColorClickListener(ColorCallback callback, List<ColorValue> colors) {
        this.callback = callback;
        this.colors = colors;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes this listener's own list, so that list must hold the same colours,
        // in the same order, as the grid's adapter.
        callback.onColorSelected(colors.get(position));
    }
}
