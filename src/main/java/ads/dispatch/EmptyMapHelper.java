/*
 * Supplies an immutable empty header map, ignoring the data source given.
 */
package ads.dispatch;

import com.belrorix.adkit.internal.O8;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHelper {

    public static Map emptyHeaders(O8 dataSource) {
        return Collections.emptyMap();
    }
}
