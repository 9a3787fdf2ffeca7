// Stand-in for the ad kit's media download trace (not served): stamps the download's end time.
package com.belrorix.adkit.playback;

import com.belrorix.adkit.internal.X9;
import com.belrorix.adkit.internal.y2_2;
import kotlin.jvm.internal.Ref;

public final class AdKitMediaDownloadTrace {
    public static void b(Ref.LongRef endMillis, y2_2 download, X9 result) {
        endMillis.element = System.currentTimeMillis();
    }
}
