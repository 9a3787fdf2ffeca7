// Stand-in for an ad kit config step (not served).
package com.belrorix.adkit.internal;

public final class B8 {
    public Object value;

    public static boolean a(x8_2 input) {
        return input != null;
    }

    public static Object a(Jl holder, B8 step, w8_2 parsed) {
        step.value = parsed;
        return parsed;
    }

    public static Object b(B8 step) {
        return step.value;
    }
}
