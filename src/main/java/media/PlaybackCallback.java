/*
 * Reports whether playback succeeded, or the exception that made it fail.
 */
package media;

public interface PlaybackCallback {
    void onSuccess();

    void onError(Exception exception);
}
