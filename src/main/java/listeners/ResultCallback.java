/*
 * Produces a result on request through get().
 */
package listeners;

/** Produces a result when asked. */
public interface ResultCallback {
    Object get();
}
