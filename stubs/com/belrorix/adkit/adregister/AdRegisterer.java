// Stand-in for the ad kit's ad registerer (not served): keeps the last register response.
package com.belrorix.adkit.adregister;

import com.belrorix.adkit.internal.Ck;
import com.belrorix.adkit.internal.mn;

public final class AdRegisterer {
    public Object lastResponse;

    public static Object a(String slotId, AdRegisterer registerer, Ck response) {
        registerer.lastResponse = response;
        return response;
    }

    public static Object i(mn response) {
        return response;
    }
}
