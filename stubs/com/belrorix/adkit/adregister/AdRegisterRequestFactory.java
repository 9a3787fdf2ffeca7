// Stand-in for the ad kit's register request builder (not served): passes the request on.
package com.belrorix.adkit.adregister;

import com.belrorix.adkit.internal.Kd;

public final class AdRegisterRequestFactory {
    public static Object a(AdRegisterRequestFactory factory, Kd request) {
        return request;
    }
}
