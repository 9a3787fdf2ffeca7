/*
 * Robolectric tests for the motivation-quote setup screen: the quote, font, text size, text colour
 * and image are chosen on its views, a widget is placed, and what was stored under that widget's
 * id in SHARED_PREFS is read back through Quote.fromString. pin enables pin requests, calls
 * setWidget, closes the interstitial and returns the newest id, so each call adds one widget. The
 * device-image test reuses PhotoConfigActivityTest.FakeMediaStore and one registered content
 * stream to feed the image picker sheet. The launcher path passes an existing widget id and a
 * serialized Quote in the intent, and expects the screen to start from that model and to end with
 * RESULT_OK.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.nordelix.color.widgets.ioswidgets.AppRun;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Photos.PhotoConfigActivityTest;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.MotivationWidget;

import app.ui.picker.FontAdapter;
import app.ui.picker.PhotoGridAdapter;
import app.ui.picker.QuoteAdapter;
import app.widget2.Quote;
import sheets.ImagePickerBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class MotivationConfigTest {
    final Context context = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    final ComponentName provider = new ComponentName(context, MotivationWidget.class);

    /**
     * Parses the stored entry for that widget id. A missing key gives Quote.fromString an empty
     * string.
     */
    Quote saved(int id) {
        return Quote.fromString(context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getString("motivation_prefs_" + id, ""));
    }

    /**
     * Turns on pin support every time because setWidget(null) on a screen with no widget id asks
     * the launcher to pin one. The last id from getAppWidgetIds is taken as the one just created,
     * and its quote image must already have a drawable.
     */
    int pin(MotivationConfigActivity screen) {
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        screen.setWidget(null);
        AppRun.closeInterstitial();
        int[] ids = manager.getAppWidgetIds(provider);
        ImageView widget = shadowOf(manager).getViewFor(ids[ids.length - 1]).findViewById(R.id.quote_image);
        assertNotNull(widget.getDrawable());
        return ids[ids.length - 1];
    }

    /** The image grid's tile at a position: 0 adds a device image, the others are bundled. */
    static android.view.View tile(MotivationConfigActivity screen, int position) {
        // Measuring and laying out makes the grid create its child views, so getChildAt works for
        // the given position.
        screen.imagesGrid.measure(1000, 3000);
        screen.imagesGrid.layout(0, 0, 1000, 3000);
        return screen.imagesGrid.getChildAt(position).findViewById(R.id.item_image_view);
    }

    @Test
    public void chosenQuoteFontSizeColourAndImageAreSavedPerWidget() {
        MotivationConfigActivity screen = Robolectric.buildActivity(MotivationConfigActivity.class).setup().get();
        AppRun.tap(screen.quotesGrid, 3);
        RecyclerView fonts = screen.findViewById(R.id.list_font);
        fonts.measure(2000, 200);
        fonts.layout(0, 0, 2000, 200);
        // The font list needs the same layout pass before a ViewHolder exists. Position 2 is
        // expected to become FontAdapter.fontIds[2].
        fonts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_view).performClick();
        ((RangeSlider) screen.findViewById(R.id.text_size_slider)).setValues(30f);
        AppRun.tap(screen.textColorGrid, 5);
        tile(screen, 6).performClick();
        // Tile 6 and PhotoGridAdapter.items index 6 refer to the same bundled image, which is what
        // the saved quote must hold.
        int bundled = PhotoGridAdapter.items.get(6).resId;
        assertEquals(QuoteAdapter.quotes[3], screen.quoteText.getText().toString());
        // getTextSize is in pixels, so dividing by scaledDensity turns it back into the 30 sp set
        // on the slider, within 0.01.
        assertEquals(30f, screen.quoteText.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        int first = pin(screen);
        Quote quote = saved(first);
        assertEquals(QuoteAdapter.quotes[3], quote.quote);
        assertEquals(FontAdapter.fontIds[2], quote.selectedFont);
        assertEquals(30f, quote.textSize, 0f);
        assertEquals(screen.textColor.toString(), quote.textColor.toString());
        assertEquals(bundled, quote.selectedImage);

        // Picking another quote and pinning again must give the new id quotes[1] and leave the
        // first id's entry at quotes[3]: storage is keyed per widget id.
        AppRun.tap(screen.quotesGrid, 1);
        int second = pin(screen);
        assertEquals(QuoteAdapter.quotes[1], saved(second).quote);
        assertEquals(QuoteAdapter.quotes[3], saved(first).quote);
    }

    @Test
    public void aPickedDeviceImageIsUsedInsteadOfABundledOne() throws Exception {
        // Content URI with id 2. FakeMediaStore lists ids 1 to 3 under this authority, and the
        // registered stream is empty bytes.
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2");
        Robolectric.setupContentProvider(PhotoConfigActivityTest.FakeMediaStore.class, image.getAuthority());
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(new byte[0]));
        // Read permission is granted so the screen opens the picker sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MotivationConfigActivity screen = Robolectric.buildActivity(MotivationConfigActivity.class).setup().get();
        tile(screen, 0).performClick();
        AppRun.waitFor(() -> true);
        ImagePickerBottomSheet sheet = (ImagePickerBottomSheet) screen.getSupportFragmentManager()
                .findFragmentByTag("imagesSinglePickerBottomSheetDialog");
        // The sheet fills asynchronously. Three rows match the three ids FakeMediaStore returns.
        AppRun.waitFor(() -> sheet.adapter.getItemCount() == 3);
        RecyclerView rows = sheet.requireView().findViewById(R.id.images_recycler);
        // Row 1 is id 2, in query order, and its selection view already shows a drawable before
        // the tap.
        android.widget.ImageView tick = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selection);
        assertNotNull(tick.getDrawable());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.waitFor(() -> true);

        Quote quote = saved(pin(screen));
        // The picked URI is stored as imageUri and hasImage is false, so the widget is not set to
        // a bundled image.
        assertEquals(image, quote.imageUri);
        assertFalse(quote.hasImage);
    }

    @Test
    public void launcherIdStartsFromTheModelAndReturnsOk() {
        // createWidget gives an id as a launcher would, and the model goes in as its toString form
        // under "motivation_model".
        int id = shadowOf(manager).createWidget(MotivationWidget.class, R.layout.widget_motivation);
        Quote model = new Quote(new app.widget2.ColorValue("#123456"), new app.widget2.ColorValue("#ffffff"), "Keep going",
                FontAdapter.fontIds[4], 24f, R.drawable.image_9);
        Intent launch = new Intent(context, MotivationConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra("motivation_model", model.toString());
        MotivationConfigActivity screen = Robolectric.buildActivity(MotivationConfigActivity.class, launch).setup().get();
        assertEquals("Keep going", screen.quote);
        assertEquals(FontAdapter.fontIds[4], screen.fontIndex);
        screen.setWidget(null);
        AppRun.closeInterstitial();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Only the start of the serialized form is checked: both colours and the quote text, in
        // that order, with the stored separator between them.
        assertTrue(saved(id).toString().startsWith("#123456 ,@%; #ffffff ,@%; Keep going"));
        assertEquals(R.drawable.image_9, saved(id).selectedImage);
    }
}
