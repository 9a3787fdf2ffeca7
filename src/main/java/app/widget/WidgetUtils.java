/*
 * Static helpers for the app's screens and widget providers. They cover dp-to-pixel conversion,
 * drawing a detached view into a bitmap, reading the battery level and checking permissions,
 * setting up the action bar with a popup menu, and asking the launcher to pin a widget. The
 * methods keep no state and can be called in any order; getPixelSize builds on dpToPx.
 */
package app.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.nordelix.color.widgets.ioswidgets.R;

import ads.player.AppInstallClickListener;
import app.callbacks.ActionClickRouter;

/**
 * Helpers shared by the screens and the widget providers.
 */
public class WidgetUtils {

    /**
     * Converts dp to whole pixels for the context's display.
     */
    public static int getPixelSize(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at a density of 2.625 is 26.25 and gives 26, and 15
        // dp gives 39.375 and returns 39.
        return Math.round(dpToPx(context, dp));
    }

    /**
     * Unrounded result scaled by the display density, e.g. 24 dp at density 3.0 gives 72.0f.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Measures, lays out and draws a view that is not attached to a window. A fixed size in its
     * layout params is kept; otherwise the view takes the size its content asks for.
     */
    public static Bitmap viewToBitmap(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A positive size in the params is measured EXACTLY. MATCH_PARENT and WRAP_CONTENT are
        // negative constants, so they, like missing params, fall to UNSPECIFIED and the view
        // reports its content size.
        int width = params != null && params.width > 0
                ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        // Layout has to come after measure and before draw, or children have no positions and draw
        // nothing.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A measured width or height of 0 makes Bitmap.createBitmap throw
        // IllegalArgumentException; each call returns a new bitmap owned by the caller.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Battery level in percent from the last ACTION_BATTERY_CHANGED sticky broadcast, 0 when
     * there is none.
     */
    public static int getBatteryLevel(Context context) {
        // A null receiver registers nothing: the call only returns the last sticky battery intent,
        // or null when none has been sent.
        Intent status = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) return 0;
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer percent, truncated: level 45 of scale 100 gives 45, and level 7 of scale 9 gives
        // 700 / 9 = 77.
        return level * 100 / scale;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Titles the action bar; with back, its up arrow returns to the parent screen; with menu, a
     * button at its end opens the More Apps / Follow Us popup.
     */
    public static void setupAppBar(AppCompatActivity activity, String title, boolean back, boolean menu) {
        // Precondition: the activity's theme must supply a support action bar, since
        // getSupportActionBar returns null otherwise and the next call would throw.
        ActionBar bar = activity.getSupportActionBar();
        bar.setTitle(title);
        bar.setDisplayHomeAsUpEnabled(back);
        // Without the menu only the title and up arrow change; any custom view set earlier is left
        // as it was.
        if (!menu) return;
        ImageView button = new ImageView(activity);
        button.setImageResource(android.R.drawable.ic_menu_more);
        button.setColorFilter(Color.WHITE);
        button.setContentDescription("Menu");
        // A new popup is inflated on every tap, so nothing carries over between taps; the final
        // true makes the window focusable.
        button.setOnClickListener(v -> {
            View content = LayoutInflater.from(activity).inflate(R.layout.popup_app_menu, null);
            PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            content.findViewById(R.id.menu_more_apps).setOnClickListener(new ActionClickRouter(activity, popup, 2));
            content.findViewById(R.id.menu_follow_us).setOnClickListener(new AppInstallClickListener(activity, popup, 2));
            // Opens anchored just below the tapped button.
            popup.showAsDropDown(v);
        });
        // END with CENTER_VERTICAL puts the button at the bar's trailing edge; the custom view
        // stays hidden unless setDisplayShowCustomEnabled(true) follows.
        bar.setCustomView(button, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        bar.setDisplayShowCustomEnabled(true);
    }

    /**
     * Asks the launcher to pin a widget of the provider. Once pinned, the launcher broadcasts to
     * the provider, with no action, the data, fromConfig=true and the new widget's id.
     */
    public static void requestPinWidget(Activity activity, Class<?> provider, Bundle data) {
        Intent callback = new Intent(activity, provider);
        // The caller's extras go in first, so fromConfig ends up true even if data already holds
        // that key.
        callback.putExtras(data);
        callback.putExtra("fromConfig", true);
        // FLAG_MUTABLE lets the launcher add the new widget id when it fires the intent. With
        // request code 0 and FLAG_UPDATE_CURRENT, a later request for the same provider overwrites
        // the extras of an earlier one that is still pending.
        PendingIntent success = PendingIntent.getBroadcast(activity, 0, callback,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Returns false when the launcher does not support pinning; in that case success is never
        // sent.
        AppWidgetManager.getInstance(activity).requestPinAppWidget(new ComponentName(activity, provider), null, success);
    }
}
