// Stand-in for the ad kit's callback helpers (not served): hand the value to the callback, or run the task.
package com.belrorix.adkit.internal;

import kotlin.jvm.functions.Function1;

public final class L {
    public static void a(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void b(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void c(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void a(M task) {
        task.run();
    }

    public static void b(M task) {
        task.run();
    }

    public static void c(M task) {
        task.run();
    }
}
