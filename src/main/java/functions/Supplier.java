/*
 * Computes a value on demand through get().
 */
package functions;

/** Computes a value on demand. */
public interface Supplier {
    Object get();
}
