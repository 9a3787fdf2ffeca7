/*
 * Static wrappers over ResourcesCompat.getFont; loadFont just delegates to getFont, so both behave
 * the same for every id.
 */
package app.color.model;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the bundled fonts by resource id.
 */
public class FontLoader {
    public static Typeface getFont(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    public static Typeface loadFont(Context context, int fontId) {
        return getFont(context, fontId);
    }
}
