/*
 * Lifecycle calls for a player: prepare, start, pause and release.
 */
package playback;

public interface PlaybackController {
    void prepare();

    void start();

    void pause();

    void release();
}
