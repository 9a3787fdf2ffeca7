// Stand-in for the ad kit's task runner helpers (not served): run the callable and return its result.
package com.belrorix.adkit.internal;

import java.util.concurrent.Callable;

public final class sn {
    public static Object a(Callable task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object a(jk runner, Callable task) {
        return a(task);
    }

    public static Object b(jk runner, Callable task) {
        return a(task);
    }
}
