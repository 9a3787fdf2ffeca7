// Stand-in for the ad kit's config store (not served): keeps the values set and counts loads.
package com.belrorix.adkit.internal;

import com.belrorix.adkit.config.AdKitCofConfiguration;
import io.reactivex.Completable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CircumstanceEngine {
    public final Map<AdKitCofConfiguration, Long> values = new ConcurrentHashMap<>();
    public final AtomicInteger loads = new AtomicInteger();

    public CompletionTask load(int attempt) {
        return new CompletionTask(Completable.fromAction(loads::incrementAndGet));
    }

    public long getLong(AdKitCofConfiguration key, Long defaultValue) {
        Long value = values.get(key);
        return value != null ? value : defaultValue != null ? defaultValue : key.defaultValue;
    }

    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        // Kotlin default-argument entry: bit 2 of mask means no default value was given.
        public static long getLong$default(CircumstanceEngine engine, AdKitCofConfiguration key, Long defaultValue, int mask, Object marker) {
            return engine.getLong(key, (mask & 2) != 0 ? null : defaultValue);
        }
    }
}
