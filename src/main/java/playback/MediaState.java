/*
 * Six states a media item moves through; other code relies on their declaration order.
 */
package playback;

/**
 * Playback state of a media item. The order matters: LoadingViewController switches on ordinal()
 * (1 shows the spinner, 2 to 4 hide it).
 */
public enum MediaState {
    UNPREPARED,
    PREPARING,
    READY,
    PLAYING,
    ERROR,
    COMPLETED
}
