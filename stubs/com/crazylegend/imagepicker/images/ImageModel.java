// Stand-in for the crazylegend image picker's image row (not served): one MediaStore image by its content Uri.
package com.crazylegend.imagepicker.images;

import android.net.Uri;

import com.crazylegend.core.dto.BaseCursorModel;

public class ImageModel extends BaseCursorModel {
    public final Uri p;

    public ImageModel(Uri contentUri) {
        this.p = contentUri;
    }

    @Override
    public Uri d() {
        return p;
    }
}
