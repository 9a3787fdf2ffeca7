// Stand-in for an ad kit component supplier (not served): a new component each call.
package com.belrorix.adkit.internal;

public final class x3_2 {
    public static Object b() {
        return new x3_2();
    }
}
