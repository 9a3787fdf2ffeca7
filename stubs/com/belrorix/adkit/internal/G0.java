// Stand-in for an ad kit storage step (not served): keeps what went through it.
package com.belrorix.adkit.internal;

import kotlin.jvm.functions.Function1;

public final class G0 {
    public Object last;

    public static Object a(z2_2 result) {
        return result;
    }

    public static Object b(z2_2 result) {
        return result;
    }

    public static Object a(G0 step, O context, Y0 result) {
        step.last = result;
        return result;
    }

    public static Object a(G0 step, String key, Boolean value) {
        step.last = value;
        return value;
    }

    public static Object a(G0 step, O context, Yk payload) {
        step.last = payload;
        return payload;
    }

    public static Object a(G0 step, P0 store, O context, Boolean value) {
        step.last = value;
        return value;
    }

    public static void a(Function1 callback, Throwable error) {
        callback.invoke(error);
    }
}
