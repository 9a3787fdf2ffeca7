/*
 * Single-method source whose result is produced only when get is called.
 */
package tasks;

/** Computes a result on demand. */
public interface ResultSupplier {
    Object get();
}
