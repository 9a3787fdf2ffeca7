/*
 * Routes picked images by kind. For 0 it merges them into the photos screen's list and refreshes
 * its grid; for any other value it forwards the whole list unchanged. target is cast on each call,
 * so it must match kind or a ClassCastException follows.
 */
package photocallbacks;

import android.net.Uri;

import app.widget.config.TaskCallbackDispatcher;

import com.crazylegend.imagepicker.images.ImageModel;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Photos.PhotoConfigActivity;

import java.util.List;

/**
 * Where the image picker's result goes: kind 0 adds the picked Uris to the photos screen's list,
 * kind 1 hands them to the quotes screen's picker grid (TaskCallbackDispatcher.onImagesPicked).
 */
public class PermissionResultCallback {
    public final Object target;
    public final int kind;

    public PermissionResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onImagesPicked(List<ImageModel> images) {
        if (kind == 0) {
            PhotoConfigActivity activity = (PhotoConfigActivity) target;
            for (ImageModel image : images) {
                Uri uri = image.p;
                // Skips Uris that are already chosen and keeps their order: selected [A, B] plus
                // picked [B, C] gives [A, B, C].
                if (!activity.selectedUris.contains(uri)) {
                    activity.selectedUris.add(uri);
                }
            }
            activity.imageAdapter.notifyDataSetChanged();
        } else {
            ((TaskCallbackDispatcher) target).onImagesPicked(images);
        }
    }
}
