/*
 * Lets the battery and watch savers implement only saveWidgetConfig; the inherited onComplete is
 * supplied by the default method.
 */
package ads;

/**
 * The interstitial's completion callback under the name the battery and watch savers use: {@link
 * #saveWidgetConfig} runs when the ad is done.
 */
public interface AdCallback extends callback.AdCallback {
    void saveWidgetConfig();

    @Override
    default void onComplete() {
        saveWidgetConfig();
    }
}
