/*
 * A checked exception that carries only a message.
 */
package ia;

/** The media URL was refused (403 or 404) when checked before playback. */
public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
