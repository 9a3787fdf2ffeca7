// Stand-in for the ad kit's metrics client (not served): keeps counters and timers per event.
package com.belrorix.adkit.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GrapheneLiteMetrics {
    public static final Companion Companion = new Companion();
    public final Map<MetricEvent, Long> counters = new LinkedHashMap<>();
    public final Map<MetricEvent, List<Long>> timers = new LinkedHashMap<>();

    public synchronized void addCounter(MetricEvent event, long count) {
        Long old = counters.get(event);
        counters.put(event, (old == null ? 0L : old) + count);
    }

    public synchronized void addTimer(MetricEvent event, long millis) {
        List<Long> list = timers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            timers.put(event, list);
        }
        list.add(millis);
    }

    public static final class Companion {
        // Kotlin default-argument entry: bit 2 of mask means the count was left out (1).
        public void addCounter(GrapheneLiteMetrics metrics, MetricEvent event, long count, int mask, Object marker) {
            metrics.addCounter(event, (mask & 2) != 0 ? 1L : count);
        }
    }
}
