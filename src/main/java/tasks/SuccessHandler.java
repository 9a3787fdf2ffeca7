/*
 * No-argument, no-result callback invoked on a task's success.
 */
package tasks;

/** Work run when a task succeeds. */
public interface SuccessHandler {
    void handle();
}
