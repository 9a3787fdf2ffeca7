package reflection;

import kotlin.reflect.KProperty1;

/** A property handle, as Kotlin keeps one per delegated property. */
public interface PropertyInfo extends KProperty1 {
}
