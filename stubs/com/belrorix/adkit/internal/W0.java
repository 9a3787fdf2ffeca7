// Stand-in for an ad kit queue step (not served): keeps what went through it.
package com.belrorix.adkit.internal;

public final class W0 {
    public Object last;
    public int runs;

    public static Object a(W0 step, ln request) {
        step.last = request;
        return request;
    }

    public static Object a(String tag, W0 step, Throwable error) {
        step.last = error;
        return error;
    }

    public static void a(W0 step) {
        step.runs++;
    }
}
