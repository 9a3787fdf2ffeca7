package core;

import kotlin.Lazy;

/** A value built by its initializer on the first getValue() and kept. */
public interface LazyValue extends Lazy<Object> {
}
