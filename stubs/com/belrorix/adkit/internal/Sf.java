// Stand-in for the ad kit's value sizing helpers (not served): sizes are string lengths of the value.
package com.belrorix.adkit.internal;

public final class Sf {
    public interface g_2 {
        int a_8(Object value);
    }

    public static int a(Pf value) {
        return String.valueOf(value).length();
    }

    public static int b(Pf value) {
        return a(value);
    }

    public static int a(kc_2 codec, Pf value) {
        return a(value);
    }
}
