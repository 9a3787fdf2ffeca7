/*
 * Lets the clock screen implement only onStyleSelected; the colour picker's onColorSelected
 * forwards to it by default.
 */
package app.color;

import app.widget2.ColorValue;

/**
 * The colour picker's callback under the name the clock screen uses.
 */
public interface ColorCallback extends colorpicker.ColorCallback {
    void onStyleSelected(ColorValue color);

    @Override
    default void onColorSelected(ColorValue color) {
        onStyleSelected(color);
    }
}
