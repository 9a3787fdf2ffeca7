package ads.dispatch;

import com.belrorix.adkit.internal.Lk;

/**
 * Stateless holder; setVolume ignores both the target and newValue.
 */
public final class VolumeHelper {

    // Intentionally does nothing.
    public static void setVolume(Lk lk, float newValue) {
    }
}
