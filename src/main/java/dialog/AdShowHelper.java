/*
 * Builds a plain dialog containing one centered text line, and exposes show and dismiss calls that
 * pass straight through to that dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The "loading ad" dialog shown from the moment the interstitial is asked to show until it is on
 * screen.
 */
public class AdShowHelper {
    public final Dialog dialog;

    public AdShowHelper(Context context) {
        dialog = new Dialog(context);
        TextView text = new TextView(context);
        text.setText("Loading Ad...");
        text.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so this spacing does not scale with screen density.
        text.setPadding(48, 48, 48, 48);
        dialog.setContentView(text);
        // The dialog cannot be cancelled, so back presses and outside taps leave it up; only
        // dismiss() closes it.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
