// Stand-in for the ad kit's no-fill player (not served): keeps the last result.
package com.belrorix.adkit.player;

import com.belrorix.adkit.internal.f1_2;

public final class NoFillAdPlayer {
    public Boolean lastResult;

    public static void m(NoFillAdPlayer player, f1_2 response, Boolean result) {
        player.lastResult = result;
    }
}
