package functions;

import kotlin.jvm.functions.Function0;

/** Produces a value on invoke(); the initializer of a lazy value. */
public interface Producer extends Function0<Object> {
}
