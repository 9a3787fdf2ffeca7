// Stand-in for an ad kit renderer event dispatcher (not served): keeps the events it dispatched.
package com.belrorix.adkit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class J3 {
    public static final class a_2 {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        public static void a(a_2 dispatcher, int value) {
            dispatcher.events.add(value);
        }
    }
}
