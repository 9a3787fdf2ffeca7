/*
 * Static release hook; the cq argument is neither read nor kept.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.cq;

public final class EngineReleaseHelper {

    // Intentionally does nothing.
    public static void release(cq engine) {
    }
}
