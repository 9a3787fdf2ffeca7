// Stand-in for an ad kit request mapping step (not served): passes the request on.
package com.belrorix.adkit.internal;

public final class m6_2 {
    public static Object a(T5.a_2 request) {
        return request;
    }
}
