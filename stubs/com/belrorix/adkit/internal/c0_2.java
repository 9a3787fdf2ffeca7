// Stand-in for an ad kit request step (not served): keeps what went through it.
package com.belrorix.adkit.internal;

import java.util.Map;

public final class c0_2 {
    public Object last;
    public int runs;

    public static Object a(Throwable error) {
        return error;
    }

    public static Object b(Throwable error) {
        return error;
    }

    public static Object a(z2_2 result) {
        return result;
    }

    public static Object a(c0_2 step, H1 context, b0_2 payload) {
        step.last = payload;
        return payload;
    }

    public static Object a(c0_2 step, H1 context, a0_2 result) {
        step.last = result;
        return result;
    }

    public static Object a(Map values, c0_2 step, Boolean first, Boolean second) {
        step.last = values;
        return first && second;
    }

    public static void c(c0_2 step) {
        step.runs++;
    }
}
