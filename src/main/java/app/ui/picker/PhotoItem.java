/*
 * Describes one photo grid tile. isPhoto separates real photos from the add-image tile, and
 * isResource selects whether resId or uri is the image source; the other field stays 0 or null.
 */
package app.ui.picker;

import android.net.Uri;

import com.nordelix.color.widgets.ioswidgets.R;

public class PhotoItem {
    public final boolean isPhoto;
    public final boolean isResource;
    public int resId;
    public Uri uri;

    // The "add image" tile shown before the built-in photos.
    public PhotoItem() {
        this.resId = R.drawable.icon_add_image;
        this.isPhoto = false;
        this.isResource = true;
    }

    public PhotoItem(int resId) {
        this.resId = resId;
        this.isPhoto = true;
        this.isResource = true;
    }

    public PhotoItem(Uri uri) {
        this.uri = uri;
        this.isPhoto = true;
        this.isResource = false;
    }
}
