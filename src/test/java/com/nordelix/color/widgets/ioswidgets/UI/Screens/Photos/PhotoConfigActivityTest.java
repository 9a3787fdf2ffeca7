/*
 * Robolectric tests for the photo widget setup screen, from picking device images to the bitmaps
 * the widget's list service serves. setUpDevice installs FakeMediaStore under the MediaStore
 * authority, gives each of its three image URIs the same red PNG bytes, optionally grants read
 * permission and enables pin requests. The picker sheet's selection ends up in
 * screen.selectedUris. pin places a widget and returns its id, after which the URIs are stored per
 * widget in DbManager. served then builds PhotoWidgetService's factory for that id and renders
 * each item to read back its bitmap.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.Photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DbManager;
import com.nordelix.color.widgets.ioswidgets.AppRun;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Photos.PhotoWidget;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Photos.PhotoWidgetService;
import sheets.ImagePickerBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class PhotoConfigActivityTest {
    /**
     * The provider below is registered under this URI's authority, so the screen's media queries
     * reach it.
     */
    final Uri media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /** The device's MediaStore: three images (their bytes are registered with the resolver). */
    public static class FakeMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and sort order, and always returns ids 1, 2 and 3 in
         * that order in a single _ID column.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            for (long id = 1; id <= 3; id++) cursor.addRow(new Object[]{id});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not used by these screens: nothing is stored and nothing changes.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Application app = RuntimeEnvironment.getApplication();
    AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    void setUpDevice(boolean granted) throws Exception {
        // A 200x200 opaque red image. All three URIs serve these bytes, so the centre pixel of any
        // served item must be red.
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Robolectric.setupContentProvider(FakeMediaStore.class, media.getAuthority());
        for (int id = 1; id <= 3; id++) {
            // The supplier builds a new stream on each open, so the same URI can be read many
            // times.
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.withAppendedPath(media, "" + id),
                    () -> new ByteArrayInputStream(png.toByteArray()));
        }
        // When granted is false the permission stays off, which the no-permission test relies on.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
    }

    /** Pins a widget with the screen's current selection and returns the id the launcher gave it. */
    int pin(PhotoConfigActivity screen) {
        ComponentName provider = new ComponentName(app, PhotoWidget.class);
        // Counting before and after proves exactly one widget was added by this call.
        int before = widgets.getAppWidgetIds(provider).length;
        screen.setWidget(null);
        AppRun.closeInterstitial();
        int[] ids = widgets.getAppWidgetIds(provider);
        assertEquals(before + 1, ids.length);
        return ids[ids.length - 1];
    }

    /** The widget's stack as the launcher reads it: one bitmap per item view. */
    List<Bitmap> served(int widgetId) throws Exception {
        // The factory is chosen by the widget id extra, so each id's factory serves only that id's
        // stored images.
        RemoteViewsService service = Robolectric.buildService(PhotoWidgetService.class).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        factory.onCreate();
        List<Bitmap> bitmaps = new ArrayList<>();
        // getCount is expected to equal the number of URIs stored for the id, one view per image.
        for (int i = 0; i < factory.getCount(); i++) {
            int position = i;
            // Glide's blocking get refuses the main thread, as on a device.
            Future<RemoteViews> item = Executors.newSingleThreadExecutor().submit(() -> factory.getViewAt(position));
            AppRun.waitFor(item::isDone);
            // Applies the RemoteViews into a throwaway parent, then expects the image view to hold
            // a BitmapDrawable.
            ImageView image = item.get().apply(app, new FrameLayout(app)).findViewById(R.id.photo_image_view);
            bitmaps.add(((BitmapDrawable) image.getDrawable()).getBitmap());
        }
        factory.onDestroy();
        return bitmaps;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImagesReachThePinnedWidgetOfTheirOwnId() throws Exception {
        setUpDevice(true);
        PhotoConfigActivity screen = Robolectric.buildActivity(PhotoConfigActivity.class).setup().get();
        // Opens the multi-select sheet, since permission was granted.
        screen.loadImages(null);
        AppRun.waitFor(() -> true);
        ImagePickerBottomSheet sheet = (ImagePickerBottomSheet) screen.getSupportFragmentManager()
                .findFragmentByTag("imagesMultiPickerBottomSheetDialog");
        AppRun.waitFor(() -> sheet.adapter.getItemCount() == 3);
        assertEquals(Uri.withAppendedPath(media, "1"), sheet.adapter.getCurrentList().get(0).d());

        RecyclerView rows = sheet.requireView().findViewById(R.id.images_recycler);
        // Rows 0 and 2 are ids 1 and 3, which is the order expected in selectedUris below.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        sheet.requireView().findViewById(R.id.done_button).performClick();
        AppRun.waitFor(() -> true);
        List<Uri> picked = Arrays.asList(Uri.withAppendedPath(media, "1"), Uri.withAppendedPath(media, "3"));
        assertEquals(picked, screen.selectedUris);
        assertEquals(2, screen.imageAdapter.getCount());
        // Pressing done must dismiss the sheet, so it is either being removed or already gone.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());

        int first = pin(screen);
        // selectedUris is the live selection. Replacing it with id 2 alone makes the second widget
        // hold one image while the first keeps two.
        screen.selectedUris.clear();
        screen.selectedUris.add(Uri.withAppendedPath(media, "2"));
        int second = pin(screen);

        // The database keeps the first id's URIs in the order they were picked.
        assertEquals(picked, new DbManager(app).open().fetchImages(first));
        List<Bitmap> items = served(first);
        assertEquals(2, items.size());
        for (Bitmap bitmap : items) {
            assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
            assertEquals(0, Color.alpha(bitmap.getPixel(0, 0))); // rounded corner
        }
        assertEquals(1, served(second).size());
    }

    @Test
    public void noPermissionOpensNoSheet() throws Exception {
        setUpDevice(false);
        PhotoConfigActivity screen = Robolectric.buildActivity(PhotoConfigActivity.class).setup().get();
        screen.loadImages(null);
        AppRun.waitFor(() -> true);
        // Without the permission no picker sheet is added.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("imagesMultiPickerBottomSheetDialog"));
    }

    @Test
    public void launcherIdSavesOnlyWithImagesAndConfirms() throws Exception {
        setUpDevice(true);
        int id = shadowOf(widgets).createWidget(PhotoWidget.class, R.layout.widget_photo);
        PhotoConfigActivity screen = Robolectric.buildActivity(PhotoConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();

        // With nothing selected the screen shows a toast, stores nothing and stays open.
        screen.setWidget(null);
        assertEquals("Please Select Images!", ShadowToast.getTextOfLatestToast());
        assertTrue(new DbManager(app).open().fetchImages(id).isEmpty());
        assertFalse(screen.isFinishing());

        screen.selectedUris.add(Uri.withAppendedPath(media, "2"));
        screen.setWidget(null);
        AppRun.closeInterstitial();
        assertEquals(screen.selectedUris, new DbManager(app).open().fetchImages(id));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The OK result carries the same widget id back to the launcher.
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(screen.isFinishing());
    }
}
