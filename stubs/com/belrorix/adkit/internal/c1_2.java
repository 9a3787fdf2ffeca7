// Stand-in for an ad kit crash step (not served): passes the payload on.
package com.belrorix.adkit.internal;

public final class c1_2 {
    public static Object a(c1_2 step, Yk payload) {
        return payload;
    }
}
