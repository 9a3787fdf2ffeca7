/*
 * Maps between playback requests carrying a CBC decrypter and URIs under its own scheme, storing
 * the decrypter's key and IV as query parameters. buildUri writes them onto the builder the base
 * class fills from the request, and parseDecrypter reads them back into a new CbcDecrypter when
 * EncryptedImageRequestHandler loads the URI, so both methods must use the same parameter names.
 */
package app.playback.picasso;

import android.net.Uri;

import crypto.CbcDecrypter;

import media.Decrypter;
import media.PlaybackRequest;

import scheme.UriScheme;

public final class CbcUriScheme extends UriScheme {
    /**
     * Shared singleton; both PlaybackImageLoader and the request handler pick it by scheme instead
     * of creating new ones.
     */
    public static final CbcUriScheme instance = new CbcUriScheme();
    private static final String SCHEME_NAME = "snap.cbc.encrypted";
    private static final String ENCRYPTION_KEY_QUERY_PARAMETER = "snap.cbc.key";
    private static final String MEDIA_IV_QUERY_PARAMETER = "snap.cbc.iv";

    @Override
    public String getSchemeName() {
        return SCHEME_NAME;
    }

    @Override
    public Decrypter parseDecrypter(Uri uri) {
        String encryptionKey = uri.getQueryParameter(ENCRYPTION_KEY_QUERY_PARAMETER);
        String mediaIv = uri.getQueryParameter(MEDIA_IV_QUERY_PARAMETER);
        // Both parameters must be present; a URI lacking either fails here, inside the handler's
        // load, instead of yielding a decrypter with null fields.
        if (encryptionKey != null && mediaIv != null) {
            return new CbcDecrypter(encryptionKey, mediaIv);
        } else {
            throw new IllegalArgumentException("Uri is missing required query parameter.");
        }
    }

    @Override
    public Uri buildUri(PlaybackRequest request) {
        Uri.Builder builder = this.createBuilder(request);
        Decrypter decrypter = request.decrypter;
        if (!(decrypter instanceof CbcDecrypter)) {
            throw new IllegalArgumentException("CbcEncryptedUriScheme.createUri requires a PlaybackPageModel with a CbcDecrypter");
        } else {
            builder.appendQueryParameter(ENCRYPTION_KEY_QUERY_PARAMETER, ((CbcDecrypter) decrypter).encryptionKey);
            builder.appendQueryParameter(MEDIA_IV_QUERY_PARAMETER, ((CbcDecrypter) decrypter).mediaIv);
            return builder.build();
        }
    }
}
