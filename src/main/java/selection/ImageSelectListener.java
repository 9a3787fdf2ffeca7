/*
 * Subclass that only forwards its PermissionResultCallback to the ImagePickedCallback constructor.
 */
package selection;

import imagepicker.ImagePickedCallback;

import photocallbacks.PermissionResultCallback;

/** The image picker's listener under the name the quotes screen uses. */
public class ImageSelectListener extends ImagePickedCallback {
    public ImageSelectListener(PermissionResultCallback callback) {
        super(callback);
    }
}
