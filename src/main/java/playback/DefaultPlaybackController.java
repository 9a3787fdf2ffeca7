/*
 * Adds loadMedia to the prepare, start, pause and release calls.
 */
package playback;

/** A controller that can (re)load its media; the retry button calls loadMedia. */
public interface DefaultPlaybackController extends PlaybackController {
    void loadMedia();
}
