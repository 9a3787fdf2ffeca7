/*
 * One-method listener given the ColorValue chosen from the swatch grid.
 */
package colorpicker;

import app.widget2.ColorValue;

/**
 * Receives the colour picked in a ColorsGridView.
 */
public interface ColorCallback {
    void onColorSelected(ColorValue color);
}
