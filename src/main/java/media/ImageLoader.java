/*
 * Defines loading in request terms. The default load turns a MediaConfig into a PlaybackRequest,
 * with a CBC decrypter when the data spec is encrypted, and cancel passes straight through to
 * cancelRequest.
 */
package media;

import android.widget.ImageView;

import crypto.CbcDecrypter;
import ia.EncryptedDataSpec;
import playback.api.ImageLoadCallback;
import playback.api.MediaConfig;

/** The image loader in request terms; playback.api.ImageLoader's load/cancel map onto it. */
public interface ImageLoader extends playback.api.ImageLoader {
    void fetch(PlaybackRequest request, PlaybackCallback callback);

    void fetchInto(PlaybackRequest request, ImageView imageView, PlaybackCallback callback);

    void cancelRequest(ImageView imageView);

    @Override
    default void load(MediaConfig media, ImageView imageView, ImageLoadCallback callback) {
        // Stays null for plain media, which tells the fetcher not to decrypt.
        Decrypter decrypter = null;
        // Any other spec type, including null, gives a plain request.
        if (media.dataSpec instanceof EncryptedDataSpec) {
            EncryptedDataSpec spec = (EncryptedDataSpec) media.dataSpec;
            decrypter = new CbcDecrypter(spec.key, spec.iv);
        }
        // The callback is handed to fetchInto unchanged.
        fetchInto(new PlaybackRequest(media.url, decrypter), imageView, callback);
    }

    @Override
    default void cancel(ImageView imageView) {
        cancelRequest(imageView);
    }
}
