/*
 * A view hooked into a player's lifecycle: it receives state changes plus prepare, pause and
 * release calls.
 */
package playback.control;

import playback.MediaState;

/** A view that follows the playback of a media item (spinner, retry view). */
public interface PlaybackComponent {
    void onMediaStateChanged(MediaState state);

    void prepare();

    void pause();

    void release();
}
