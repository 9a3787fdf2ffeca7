/*
 * Lets the quotes and weather savers implement only onAdFinished; onComplete forwards to it
 * through the default method.
 */
package app.adcallbacks;

/**
 * The interstitial's completion callback under the name the quotes and weather savers use: {@link
 * #onAdFinished} runs when the ad is done.
 */
public interface AdCallback extends callback.AdCallback {
    void onAdFinished();

    @Override
    default void onComplete() {
        onAdFinished();
    }
}
