// Stand-in for an ad kit storage step (not served): keeps what went through it.
package com.belrorix.adkit.internal;

public final class e2_2 {
    public Object last;

    public static Object a(Throwable error) {
        return error;
    }

    public static Object a(ln request, Throwable error) {
        return error;
    }

    public static Object a(e2_2 step, a2_2 record, Vk value, String key) {
        step.last = value;
        return value;
    }
}
