package runtime;

import kotlin.jvm.internal.ReflectionFactory;

/** Kotlin's reflection factory under the name Reflections keeps it. */
public class ReflectionProvider extends ReflectionFactory {
}
