/*
 * The result of a deferred task, read through get().
 */
package deferred;

/** The value a deferred task produced. */
public interface TaskResult {
    Object get();
}
