/*
 * Static toggles between VISIBLE and GONE; a hidden view also gives up its layout space, unlike
 * INVISIBLE.
 */
package views;

import android.view.View;

/** View visibility helpers. */
public final class ViewVisibility {
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
