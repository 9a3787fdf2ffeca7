/*
 * Lets the clock screen's callbacks implement only pushWidgetUpdate; onComplete reaches it through
 * the default method.
 */
package app.ads.callback;

/**
 * The interstitial's completion callback under the name the clock screen's callbacks use: {@link
 * #pushWidgetUpdate} runs when the ad is done.
 */
public interface AdCallback extends callback.AdCallback {
    void pushWidgetUpdate();

    @Override
    default void onComplete() {
        pushWidgetUpdate();
    }
}
