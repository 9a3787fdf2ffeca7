package app.callback;

/**
 * The interstitial's completion callback under the name the todo saver uses: {@link
 * #saveTodosToWidget} runs when the ad is done.
 */
public interface AdCallback extends callback.AdCallback {
    void saveTodosToWidget();

    @Override
    default void onComplete() {
        saveTodosToWidget();
    }
}
