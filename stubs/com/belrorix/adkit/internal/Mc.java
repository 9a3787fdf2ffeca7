// Stand-in for an ad kit timed step (not served): keeps the last tick it got.
package com.belrorix.adkit.internal;

public final class Mc {
    public Long lastTick;

    public static Object a(Mc step, Long tick) {
        step.lastTick = tick;
        return tick;
    }

    public static Object b(Mc step, Long tick) {
        return a(step, tick);
    }

    public static Object b(Throwable error) {
        return error;
    }

    public static Object c(Mc step) {
        return step.lastTick;
    }
}
