// Stand-in for an ad kit config mapping step (not served): passes the input on.
package com.belrorix.adkit.internal;

public final class A8 {
    public static Object a(y8_2 reader, Jl holder, Object input) {
        return input;
    }
}
