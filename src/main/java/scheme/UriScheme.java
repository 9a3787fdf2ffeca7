/*
 * Subclasses supply the scheme name and implement buildUri and parseDecrypter; createBuilder gives
 * buildUri a shared starting point.
 */
package scheme;

import android.net.Uri;

import media.Decrypter;
import media.PlaybackRequest;

/**
 * Turns a PlaybackRequest into a Picasso URI of the scheme's name carrying the image URL in the
 * snap.url query parameter, and reads the decrypter back from such a URI.
 */
public abstract class UriScheme {
    public abstract String getSchemeName();

    public abstract Decrypter parseDecrypter(Uri uri);

    public abstract Uri buildUri(PlaybackRequest request);

    public final Uri.Builder createBuilder(PlaybackRequest request) {
        // Every URI gets the authority media, and appendQueryParameter percent-encodes the
        // request's uri, so it survives as a single parameter value.
        return new Uri.Builder().scheme(getSchemeName()).authority("media").appendQueryParameter("snap.url", request.uri);
    }
}
