/*
 * Loads a media item into an ImageView and reports through the callback; cancel works per view.
 */
package playback.api;

import android.widget.ImageView;

public interface ImageLoader {
    void load(MediaConfig media, ImageView imageView, ImageLoadCallback callback);

    void cancel(ImageView imageView);
}
