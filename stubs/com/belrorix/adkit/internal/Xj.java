// Stand-in for an ad kit upload step (not served): passes the payload on.
package com.belrorix.adkit.internal;

public final class Xj {
    public static Object a(a2_2 record, Xj uploader, aq payload) {
        return payload;
    }
}
