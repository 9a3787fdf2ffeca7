/*
 * Routes background picks to MotivationConfigActivity: colours go to setBackground, and images are
 * kept and loaded with Glide into the background view.
 */
package app.motivation;

import com.bumptech.glide.Glide;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;

import app.ui.picker.PhotoItem;
import app.widget2.ColorValue;
import app.widget2.PickerItem;

import colorpicker.ColorCallback;

/**
 * Host of the quote screen's background: a colour from the grid, or an image (bundled or picked)
 * from the photo grid; as the quotes tab's listener it shows the tab picked.
 */
public class PhotoPickerHost implements PickerItem.OnValueSelectedListener, ColorCallback {
    public final MotivationConfigActivity activity;

    public PhotoPickerHost(MotivationConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(int position) {
        // The picked position is passed to showTab unchanged.
        activity.showTab(position);
    }

    @Override
    public void onColorSelected(ColorValue color) {
        activity.setBackground(color);
    }

    /** The image is kept for saving and shown over the background colour. */
    public void onPhotoSelected(PhotoItem item) {
        // Stored before the load starts, so the choice is kept even while Glide is still loading.
        activity.selectedPhoto = item;
        // Bundled images load by resource id, boxed so that Glide's Integer overload treats the
        // value as a resource; picked images load from their uri.
        Glide.with(activity).load(item.isResource ? Integer.valueOf(item.resId) : item.uri).into(activity.backgroundImage);
    }

    /** A device image picked for the grid is chosen at once. */
    public void onItemAdded(PhotoItem item) {
        // Delegates to onPhotoSelected, so adding an image and choosing one share a single path.
        onPhotoSelected(item);
    }
}
