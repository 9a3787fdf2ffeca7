/*
 * Wraps a Kotlin Lazy built from the Producer in the project's LazyValue, so that both value reads
 * and the initialized check go to that one Lazy.
 */
package util;

import core.LazyValue;
import functions.Producer;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class Lazies {
    private Lazies() {
    }

    /** A thread-safe lazy value: initializer runs once, on the first getValue(). */
    public static LazyValue lazy(Producer initializer) {
        // LazyKt.lazy without a mode argument uses synchronized initialization.
        final Lazy<Object> lazy = LazyKt.lazy(initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
