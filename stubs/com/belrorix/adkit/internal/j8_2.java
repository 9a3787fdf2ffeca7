// Stand-in for the ad kit's cache entry metadata (not served): named values with defaults.
package com.belrorix.adkit.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class j8_2 {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public long a(String name, long defaultValue) {
        Object value = values.get(name);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public String a(String name, String defaultValue) {
        Object value = values.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }
}
