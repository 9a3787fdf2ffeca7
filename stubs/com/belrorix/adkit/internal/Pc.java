// Stand-in for an ad kit mapping step (not served): passes the value on.
package com.belrorix.adkit.internal;

public final class Pc {
    public static Object a(al value) {
        return value;
    }
}
