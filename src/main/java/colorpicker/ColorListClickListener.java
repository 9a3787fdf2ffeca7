/*
 * Adds no behaviour; it passes the callback and colours straight to ColorClickListener.
 */
package colorpicker;

import app.widget2.ColorValue;

import java.util.List;

/**
 * The swatch tap listener under the name ColorsGridView.bindColors uses.
 */
public class ColorListClickListener extends ColorClickListener {
    public ColorListClickListener(ColorCallback callback, List<ColorValue> colors) {
        super(callback, colors);
    }
}
