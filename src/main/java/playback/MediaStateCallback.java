/*
 * Receives each state change of a media item, keyed by its id.
 */
package playback;

public interface MediaStateCallback {
    void onMediaStateUpdate(String mediaId, MediaState state);
}
