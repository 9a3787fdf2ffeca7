// Stand-in for the Yandex Mobile Ads video event dispatcher (not served): keeps the events it dispatched.
package com.yandex.mobile.ads.exo.video;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d_2 {
    public static final class a_2 {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        public static void b(a_2 dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            dispatcher.events.add(Arrays.asList(decoderName, initializedTimestampMs, initializationDurationMs));
        }

        public static void e(a_2 dispatcher, int width, int height, int rotation, float pixelRatio) {
            dispatcher.events.add(Arrays.asList(width, height, rotation, pixelRatio));
        }
    }
}
