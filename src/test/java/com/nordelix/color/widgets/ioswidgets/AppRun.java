/*
 * Helpers shared by the Robolectric tests and the start run. waitFor alternates draining the main
 * looper with short sleeps, so results posted from background threads get a chance to run.
 * screenshot needs a decor view that has already been laid out. closeInterstitial expects the
 * placeholder dialog to be shown once the looper is idle.
 */
package com.nordelix.color.widgets.ioswidgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests and the start command share: waiting on the app's background work, screenshots. */
public final class AppRun {
    public static final File SCREENS = new File("target/screens");

    /** Runs the main looper until the condition holds, giving background threads time to post. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 3000 passes with a 10 ms sleep each bound the wait at roughly 30 seconds of
        // sleeping before the AssertionError.
        for (int i = 0; i < 3000; i++) {
            // Draining before each check lets work already posted to the main thread run before
            // the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Draws the activity's window into target/screens/NAME.png and returns the file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the result of mkdirs is
        // not checked.
        SCREENS.mkdirs();
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A tap on a grid's or list's item. */
    public static void tap(AdapterView<?> grid, int position) {
        // No item view is passed, and the position also serves as the id, which reaches the grid's
        // OnItemClickListener.
        grid.performItemClick(null, position, position);
    }

    /** Closes the interstitial's placeholder; a save that waits for the ad runs then. */
    public static void closeInterstitial() {
        // The first idle lets the dialog appear so getLatestDialog finds it; the second runs
        // whatever the dismissal posted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
