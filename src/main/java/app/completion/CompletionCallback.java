/*
 * Single callback for the end of work, for success and failure alike.
 */
package app.completion;

/** Told when work ends: with null on success, else with the failure. */
public interface CompletionCallback {
    void onDone(Exception exception);
}
