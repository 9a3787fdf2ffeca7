// Stand-in for the Yandex Mobile Ads media source event listener and dispatcher (not served).
package com.yandex.mobile.ads.exo.source;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class g_2 {
    public static final class a_2 {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        public static void e(a_2 dispatcher, g_2 listener, b_2 loadInfo, c_2 mediaLoad, IOException error, boolean canceled) {
            dispatcher.events.add(Arrays.asList(listener, loadInfo, mediaLoad, error, canceled));
        }
    }

    public static final class b_2 {
    }

    public static final class c_2 {
    }
}
