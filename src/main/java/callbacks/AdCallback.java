/*
 * Adapts the ad callback: the default onComplete forwards to updateWidget, so implementers write
 * only updateWidget.
 */
package callbacks;

/**
 * The interstitial's completion callback under the name the note and photo savers use: {@link
 * #updateWidget} runs when the ad is done.
 */
public interface AdCallback extends callback.AdCallback {
    void updateWidget();

    @Override
    default void onComplete() {
        updateWidget();
    }
}
