/*
 * Receives the id of a media item and the error that stopped it.
 */
package playback;

public interface MediaErrorListener {
    void onMediaError(String mediaId, Throwable error);
}
