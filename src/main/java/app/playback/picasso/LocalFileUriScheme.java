/*
 * URI scheme for file URLs: buildUri keeps only what the base builder takes from the request, and
 * parseDecrypter returns null, so local images are never decrypted. LocalImageRequestHandler
 * serves these URIs.
 */
package app.playback.picasso;

import android.net.Uri;

import media.Decrypter;
import media.PlaybackRequest;

import scheme.UriScheme;

public final class LocalFileUriScheme extends UriScheme {
    public static final LocalFileUriScheme instance = new LocalFileUriScheme();
    private static final String SCHEME_NAME = "snap.local";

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
