/*
 * Both request loaders return null for any request, so callers receive neither bytes nor a body.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.kc_2;
import com.belrorix.adkit.internal.wg;

public final class RequestDataHelper {

    public static byte[] loadRequestBytes(wg.b_2 request) {
        return null;
    }

    public static kc_2 loadRequestBody(wg.b_2 request) {
        return null;
    }
}
