// Stand-in for the ad kit's metric event (not served): a name and its dimensions.
package com.belrorix.adkit.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MetricEvent {
    public final String name;
    public final Map<String, String> dimensions;

    public MetricEvent(String name) {
        this(name, Collections.emptyMap());
    }

    private MetricEvent(String name, Map<String, String> dimensions) {
        this.name = name;
        this.dimensions = dimensions;
    }

    public MetricEvent withDimensions(String key, Object value) {
        Map<String, String> dims = new LinkedHashMap<>(dimensions);
        dims.put(key, String.valueOf(value));
        return new MetricEvent(name, Collections.unmodifiableMap(dims));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MetricEvent && name.equals(((MetricEvent) o).name) && dimensions.equals(((MetricEvent) o).dimensions);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + dimensions.hashCode();
    }

    @Override
    public String toString() {
        return name + dimensions;
    }
}
