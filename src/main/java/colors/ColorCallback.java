/*
 * Routes onColorSelected to onThemeChanged by default, so implementers write only onThemeChanged.
 */
package colors;

import app.widget2.ColorValue;

/**
 * The colour picker's callback under the name the note screen uses.
 */
public interface ColorCallback extends colorpicker.ColorCallback {
    void onThemeChanged(ColorValue color);

    @Override
    default void onColorSelected(ColorValue color) {
        onThemeChanged(color);
    }
}
