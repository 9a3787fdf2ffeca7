/*
 * Static player-ready hook; the player argument is never read.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.x4_2;

public final class PlayerHelper {

    // Intentionally does nothing.
    public static void onPlayerReady(x4_2.f player) {}
}
