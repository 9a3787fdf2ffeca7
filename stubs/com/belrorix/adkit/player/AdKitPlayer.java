// Stand-in for the ad kit's ad player (not served): keeps the last click, result and error it was told of.
package com.belrorix.adkit.player;

import android.view.View;
import android.widget.ImageView;
import com.belrorix.adkit.internal.a2_2;
import com.belrorix.adkit.internal.f1_2;
import com.belrorix.adkit.model.AdKitPlayerModel;

public class AdKitPlayer {
    public View lastClickedView;
    public Boolean lastResult;
    public Throwable lastError;

    public static void c(AdKitPlayer player, View view) {
        player.lastClickedView = view;
    }

    public static void k(AdKitPlayer player, View view) {
        player.lastClickedView = view;
    }

    public static void h(AdKitPlayerModel model, View adView, ImageView icon, AdKitPlayer player, View view) {
        player.lastClickedView = view;
    }

    public static void i(AdKitPlayer player, Boolean result) {
        player.lastResult = result;
    }

    public static void j(AdKitPlayer player, Boolean result) {
        player.lastResult = result;
    }

    public static void f(AdKitPlayer player, Throwable error) {
        player.lastError = error;
    }

    public static void g(AdKitPlayer player, Throwable error) {
        player.lastError = error;
    }

    public static Object d(Object columns, f1_2 response, Object factory, AdKitPlayer player, a2_2 record) {
        return record;
    }
}
