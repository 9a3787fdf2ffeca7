// Stand-in for an ad kit audio event dispatcher (not served): keeps the events it dispatched.
package com.belrorix.adkit.internal;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class M3 {
    public static final class a_2 {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        public static void b(a_2 dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            dispatcher.events.add(Arrays.asList(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
        }

        public static void c(a_2 dispatcher, b9_2 counters) {
            dispatcher.events.add(counters);
        }

        public static void d(a_2 dispatcher, int audioSessionId) {
            dispatcher.events.add(audioSessionId);
        }

        public static void e(a_2 dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            dispatcher.events.add(Arrays.asList(decoderName, initializedTimestampMs, initializationDurationMs));
        }

        public static void f(a_2 dispatcher, b9_2 counters) {
            dispatcher.events.add(counters);
        }
    }
}
