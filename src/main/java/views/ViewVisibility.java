package views;

import android.view.View;

/** View visibility helpers. */
public final class ArrayUtils {
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
