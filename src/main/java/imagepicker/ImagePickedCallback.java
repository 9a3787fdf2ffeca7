/*
 * Adapts the picker sheet's result by forwarding the list of picked images, unchanged, to the
 * callback it wraps.
 */
package imagepicker;

import com.crazylegend.imagepicker.images.ImageModel;

import photocallbacks.PermissionResultCallback;

import java.util.List;

/** The image picker sheet's listener: passes the picked images on to a PermissionResultCallback. */
public class ImagePickedCallback {
    public final PermissionResultCallback callback;

    public ImagePickedCallback(PermissionResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The list is passed on as is; nothing is copied or filtered.
     */
    public void onImagesPicked(List<ImageModel> images) {
        callback.onImagesPicked(images);
    }
}
