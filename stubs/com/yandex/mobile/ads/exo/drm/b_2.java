// Stand-in for a Yandex Mobile Ads DRM event dispatcher (not served): keeps the events it dispatched.
package com.yandex.mobile.ads.exo.drm;

import com.yandex.mobile.ads.impl.di;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b_2 {
    public static void b(c_2 dispatcher, di event) {
        dispatcher.events.add(event);
    }

    public static final class c_2 {
        public final List<Object> events = new CopyOnWriteArrayList<>();
    }
}
