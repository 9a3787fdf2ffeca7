/*
 * Same shape as CompletionCallback: one method that takes the failure, or null.
 */
package app.completion;

/** Told when work ends; the exception is null on success. */
public interface FailureCallback {
    void onDone(Exception exception);
}
