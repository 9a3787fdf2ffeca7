// Stand-in for an ad kit network step (not served): keeps what went through it.
package com.belrorix.adkit.internal;

public final class v9_2 {
    public Object last;

    public static Object a(a0_2 result) {
        return result;
    }

    public static Object a(v9_2 step, H1 context, Kd request) {
        step.last = request;
        return request;
    }

    public static Object a(v9_2 step, ln request) {
        step.last = request;
        return request;
    }
}
