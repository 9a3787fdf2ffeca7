/*
 * URI scheme for plain remote images: buildUri adds nothing beyond the base builder's fields, and
 * parseDecrypter returns null, which makes EncryptedImageRequestHandler pass the response body
 * through undecrypted.
 */
package app.playback.picasso;

import android.net.Uri;

import media.Decrypter;
import media.PlaybackRequest;

import scheme.UriScheme;

public final class UnencryptedUriScheme extends UriScheme {
    public static final UnencryptedUriScheme instance = new UnencryptedUriScheme();
    private static final String SCHEME_NAME = "snap.unencrypted";

    @Override
    public String getSchemeName() {
        return SCHEME_NAME;
    }

    @Override
    public Decrypter parseDecrypter(Uri uri) {
        return null;
    }

    @Override
    public Uri buildUri(PlaybackRequest request) {
        return this.createBuilder(request).build();
    }
}
