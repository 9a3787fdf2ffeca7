/*
 * Single hook run after the interstitial finishes, whatever its outcome.
 */
package callback;

/**
 * What runs once the interstitial is done: shown and closed, failed, or not ready.
 */
public interface AdCallback {
    void onComplete();
}
