/*
 * Holds a target URI and an optional decrypter; null means no decryption.
 */
package media;

/** An image to load: its URL (http(s) or file) and its decrypter, null for plain images. */
public final class PlaybackRequest {
    public final String uri;
    public final Decrypter decrypter;

    public PlaybackRequest(String uri, Decrypter decrypter) {
        this.uri = uri;
        this.decrypter = decrypter;
    }
}
