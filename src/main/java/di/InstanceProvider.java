/*
 * Supplies an injected instance through a single get() method.
 */
package di;

/** Supplies an instance to whatever injects it. */
public interface InstanceProvider {
    Object get();
}
