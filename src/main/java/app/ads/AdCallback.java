/*
 * Lets the save tasks implement only run, with the default onComplete forwarding to it.
 */
package app.ads;

/**
 * The interstitial's completion callback under the name the widget providers' save tasks use:
 * {@link #run} runs when the ad is done.
 */
public interface AdCallback extends callback.AdCallback {
    void run();

    @Override
    default void onComplete() {
        run();
    }
}
