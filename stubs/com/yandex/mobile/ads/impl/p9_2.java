// Stand-in for a Yandex Mobile Ads audio event dispatcher (not served): keeps the events it dispatched.
package com.yandex.mobile.ads.impl;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class p9_2 {
    public static final class a_2 {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        public static void c(a_2 dispatcher, int audioSessionId) {
            dispatcher.events.add(audioSessionId);
        }

        public static void e(a_2 dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            dispatcher.events.add(Arrays.asList(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
        }
    }
}
