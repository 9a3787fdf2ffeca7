/*
 * Lets the user configure a note widget. onCreate reads the widget id from the launching intent
 * and presets a canceled result. It then loads a banner ad and binds two color grids and a
 * two-item selector. setSelectedTab shows one grid at a time. setWidget either asks the launcher
 * to pin a new NoteWidget, passing the header color, text color and note text as strings, or, when
 * an id arrived, shows an interstitial that runs a NoteWidgetUpdater once ready.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.Note;

import app.ads.InterstitialAdManager;
import app.widget.WidgetUtils;
import app.widget2.ColorValue;
import app.widget2.PickerItem;
import adconfig.AdUnitIds;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Views.Selector;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.NoteWidget;

import java.util.Arrays;
import java.util.List;

import widget.NoteWidgetUpdater;
import widget.WidgetBackgroundUpdater;
import widget.WidgetCallback;

public class NoteConfigActivity extends AppCompatActivity {
    /**
     * Static, so every instance sees one manager; each onCreate replaces it with one built for the
     * newest activity.
     */
    public static InterstitialAdManager interstitialAd;
    /**
     * Replaced only by an EXTRA_APPWIDGET_ID found in the launch extras; setWidget chooses between
     * pinning and updating on this value.
     */
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public ColorsGridView colorGridView;
    public ColorsGridView textColorGridView;

    public ColorValue headerColor;
    public ColorValue textColor;

    public EditText noteEditText;

    public LinearLayout headerLayout;

    /**
     * Built during construction, before onCreate, so each callback receives this activity before
     * any of its views have been looked up.
     */
    public List<PickerItem> selectorItems = Arrays.asList(
            new PickerItem("Header Color", R.drawable.icon_background, new NoteWidgetUpdater(this)),
            new PickerItem("Text Color", R.drawable.icon_font, new WidgetBackgroundUpdater(this)));


    /**
     * The widgetId field starts as INVALID_APPWIDGET_ID. A launch
     * with no extras or no id is therefore treated as opening from inside the app rather than from
     * the widget host.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_config);

        interstitialAd = new InterstitialAdManager(this);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        Log.d("NoteConfigActivity", "onCreate: " + widgetId);

        // The result will be RESULT_CANCELED if the back button is pressed
        Intent intent = new Intent();
        // The id is attached even when it is invalid, so a canceled result still names the widget
        // it belonged to.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_CANCELED, intent);

        // The up arrow appears only on an in-app launch.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WidgetUtils.setupAppBar(this, "Notes", widgetId == AppWidgetManager.INVALID_APPWIDGET_ID, false);

        BannerView bannerView = findViewById(R.id.banner_view);
        bannerView.loadAd(AdUnitIds.bannerAdUnitId);



        headerLayout = findViewById(R.id.header_layout);

        noteEditText = findViewById(R.id.edit_text);

        colorGridView = findViewById(R.id.color_grid_view);
        textColorGridView = findViewById(R.id.text_color_grid_view);

        // Both grids get lists from buildColorList with the same flags, but each has its own
        // callback and last argument (2 here, 0 below).
        colorGridView.bindColors(new WidgetBackgroundUpdater(this),
                colorGridView.buildColorList(true, false, false), 2);

        textColorGridView.bindColors(new WidgetCallback(this, 0),
                textColorGridView.buildColorList(true, false, false), 0);


        Selector selectorView = findViewById(R.id.selector);
        selectorView.setItems(selectorItems);

    }


    public void setWidget(View view) {
        String noteText = noteEditText.getText().toString();

        // With no id, the chosen settings travel as strings in the pin request. With an id, the
        // existing widget is changed by NoteWidgetUpdater only after the interstitial is ready.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            final Bundle bundle = new Bundle();
            bundle.putString("headerColor", headerColor.toString());
            bundle.putString("textColor", textColor.toString());
            bundle.putString("noteText", noteText);

            WidgetUtils.requestPinWidget(NoteConfigActivity.this, NoteWidget.class, bundle);
        } else {
            interstitialAd.showWhenReady(new NoteWidgetUpdater(this));
        }
    }


    public void setSelectedTab(int which) {
        // Index 0 shows the header grid and 1 shows the text grid; any other value hides both. For
        // example, which = 1 sets colorGridView to GONE and textColorGridView to VISIBLE.
        int visibility = (which == 0) ? View.VISIBLE : View.GONE;
        colorGridView.setVisibility(visibility);

        visibility = (which == 1) ? View.VISIBLE : View.GONE;
        textColorGridView.setVisibility(visibility);
    }
}
