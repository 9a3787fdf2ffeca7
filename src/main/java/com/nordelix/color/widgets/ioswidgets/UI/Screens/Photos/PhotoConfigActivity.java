/*
 * Lets the user pick photos for a photo widget. loadImages checks read-storage permission and
 * builds a styled multi-picker modifier. It then shows an image-picker bottom sheet, whose picks
 * flow through ImagePickedCallback into a PermissionResultCallback. onCreate reads the widget id,
 * presets a canceled result, loads a banner, shows selectedUris through an ImageAdapter in a grid
 * with an empty view, and opens a DbManager, which onDestroy closes. setWidget rejects an empty
 * selection, then either pins a new PhotoWidget carrying the URI list or shows an interstitial
 * before a WidgetCallback runs.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.Photos;

import app.ads.InterstitialAdManager;
import app.db.DbManager;
import app.widget.WidgetUtils;
import photos.ImageAdapter;
import adconfig.AdUnitIds;
import imagepicker.ImagePickedCallback;
import sheets.ImagePickerBottomSheet;
import photocallbacks.PermissionResultCallback;
import widget.WidgetCallback;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Photos.PhotoWidget;
import com.crazylegend.core.modifiers.TitleTextModifier;
import com.crazylegend.core.modifiers.base.BaseMultiPickerModifier;

import java.util.ArrayList;

public class PhotoConfigActivity extends AppCompatActivity {
    /**
     * Static and shared across instances; each onCreate overwrites it.
     */
    public static InterstitialAdManager interstitialAd;
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public RelativeLayout imagesLayout;
    public ImageAdapter imageAdapter;
    /**
     * Opened at the end of onCreate; onDestroy closes it through its database field.
     */
    public DbManager photoDatabase;

    /**
     * This same list object backs the ImageAdapter, and setWidget checks it and sends it.
     */
    public ArrayList<Uri> selectedUris = new ArrayList<>();

    public void loadImages(View view) {
        // The picker is never shown unless WidgetUtils.checkPermission reports read-storage
        // access; in that case the method returns with no message.
        if (!WidgetUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return;
        }

        PermissionResultCallback pickResultListener = new PermissionResultCallback(this, 0);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The modifier is styled by assigning fields on it and on the objects it holds. It then
        // reaches the sheet as a Serializable argument under the key "modifier".
        BaseMultiPickerModifier baseMultiPickerModifier = new BaseMultiPickerModifier(null, null,
                null, null, 0,
                null, null, null, 255);

        TitleTextModifier titleTextModifier = baseMultiPickerModifier.d;
        titleTextModifier.f = "Select Photos";
        titleTextModifier.c = Color.parseColor("#2B2B2B");
        baseMultiPickerModifier.d.l = TitleTextModifier.b_2.BOLD;


        baseMultiPickerModifier.i.m = View.TEXT_ALIGNMENT_CENTER;
        baseMultiPickerModifier.c.i = Color.parseColor("#2B2B2B");


        ImagePickerBottomSheet imagePickerBottomSheet = new ImagePickerBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putSerializable("modifier", baseMultiPickerModifier);
        imagePickerBottomSheet.setArguments(arguments);

        // The listener is assigned directly on the sheet rather than through its arguments, so it
        // is set before show.
        imagePickerBottomSheet.listener = new ImagePickedCallback(pickResultListener);
        imagePickerBottomSheet.show(fragmentManager, "imagesMultiPickerBottomSheetDialog");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_config);

        interstitialAd = new InterstitialAdManager(this);

        // The widgetId field starts as INVALID_APPWIDGET_ID. A missing id
        // therefore means setWidget pins a new widget instead of updating an existing one.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }


        // The result will be RESULT_CANCELED if the back button is pressed
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_CANCELED, intent);


        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WidgetUtils.setupAppBar(this, "Photos", widgetId == AppWidgetManager.INVALID_APPWIDGET_ID, false);

        BannerView bannerView = findViewById(R.id.banner_view);
        bannerView.loadAd(AdUnitIds.bannerAdUnitId);


        imagesLayout = findViewById(R.id.images_layout);

        imageAdapter = new ImageAdapter(this, selectedUris);


        GridView gridView = findViewById(R.id.images_grid_view);
        // The GridView shows empty_view whenever the adapter has no items, which covers the state
        // before any pick.
        gridView.setEmptyView(findViewById(R.id.empty_view));
        gridView.setAdapter(imageAdapter);


        photoDatabase = new DbManager(this);
        photoDatabase.open();
    }


    @Override
    public void onDestroy() {
        // The database is closed before super.onDestroy.
        photoDatabase.database.close();
        super.onDestroy();
    }


    public void setWidget(View view) {
        // An empty selection only shows a toast; neither the pin request nor the interstitial
        // happens.
        if (selectedUris.isEmpty()) {
            Toast.makeText(this, "Please Select Images!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {

            // The Intent serves only to build an extras Bundle holding the list under "uris_list",
            // which is then handed to the pin request.
            Intent intent = new Intent();
            intent.putExtra("uris_list", selectedUris);

            WidgetUtils.requestPinWidget(PhotoConfigActivity.this, PhotoWidget.class, intent.getExtras());
        } else {
            // An existing widget is updated by WidgetCallback once the interstitial is ready.
            interstitialAd.showWhenReady(new WidgetCallback(PhotoConfigActivity.this, 1));
        }
    }
}
