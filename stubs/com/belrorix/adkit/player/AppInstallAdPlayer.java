// Stand-in for the ad kit's app-install ad player (not served): keeps the last link opened and view clicked.
package com.belrorix.adkit.player;

import android.view.View;
import com.belrorix.adkit.external.InternalEventWithSlotId;

public class AppInstallAdPlayer {
    public String lastOpenedLink;
    public View lastClickedView;

    public static void m(AppInstallAdPlayer player, String link, View view) {
        open(player, link, view);
    }

    public static void n(AppInstallAdPlayer player, String link, View view) {
        open(player, link, view);
    }

    public static void r(AppInstallAdPlayer player, String link, View view) {
        open(player, link, view);
    }

    public static void s(AppInstallAdPlayer player, View view) {
        player.lastClickedView = view;
    }

    public static Object t(InternalEventWithSlotId event) {
        return event.getSlotId();
    }

    private static void open(AppInstallAdPlayer player, String link, View view) {
        player.lastOpenedLink = link;
        player.lastClickedView = view;
    }
}
