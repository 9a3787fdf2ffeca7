package ads.dispatch;

import com.belrorix.adkit.internal.Lk;

/**
 * Stateless holder; setVolume ignores both the renderer and newValue.
 */
public final class VolumeHelper {

    // Intentionally does nothing.
    public static void setVolume(Lk renderer, float newValue) {
    }
}
