package runtime;

import kotlin.reflect.KClass;

public final class Reflections {
    public static final ReflectionProvider factory = new ReflectionProvider();

    private Reflections() {
    }

    public static KClass classOf(Class<?> type) {
        return factory.getOrCreateKotlinClass(type);
    }
}
