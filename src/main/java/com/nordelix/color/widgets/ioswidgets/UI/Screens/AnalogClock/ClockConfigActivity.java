/*
 * Lets the user pick a background color, a clock face drawable and a face tint for the analog
 * clock widget, and shows each choice on a live preview. onCreate builds the preview and three
 * pickers whose callbacks write the shared backgroundColor, clockStyle and styleColor fields. It
 * then overwrites those fields from the "clock_model" extra when that string parses. setWidget
 * reads the same fields and persists them through WidgetDocumentWriter, so they must already be
 * set by a picker or the saved configuration. It then either calls WidgetUtils.requestPinWidget
 * or, when the intent carried a widget id, passes ClockConfigCallbacks to the interstitial ad.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock;

import static android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID;

import app.widget.WidgetDocumentWriter;
import app.widget.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;
import app.widget.config.ClockConfigCallbacks;
import app.widget.config.ConfigItemClickListener;
import app.widget2.AnalogClockStyle;
import app.widget2.AnalogClockWidgetConfig;
import app.widget2.ColorValue;
import app.widget2.PickerItem;

import adconfig.AdUnitIds;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Views.Selector;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.AnalogClockWidget;
import com.bumptech.glide.Glide;

import clockstyles.StyleAdapter;

import java.util.Arrays;
import java.util.List;

public class ClockConfigActivity extends AppCompatActivity {

    /**
     * Stays INVALID_APPWIDGET_ID when the intent carries no widget id. That value turns on the up
     * button and sends setWidget down the pin-request path.
     */
    public int appWidgetId = INVALID_APPWIDGET_ID;
    public ImageView backgroundImage, styleImage;
    public View contentView;
    /**
     * Holds a drawable resource id, not an index. It is also what setWidget saves and what the
     * saved string's third field is parsed into.
     */
    public int clockStyle = R.drawable.clock_style_1;

    public GridView styleGridView;
    public ColorsGridView colorGridView, styleColorGridView;

    public StyleAdapter styleAdapter;

    public ColorValue backgroundColor, styleColor;

    /**
     * Tab order matches the positions selectTab maps to grids: 0 background colors, 1 clock faces,
     * 2 face tints.
     */
    public List<PickerItem> selectorItems = Arrays.asList(new PickerItem("Background", R.drawable.icon_background, this::selectTab),
            new PickerItem("Clock Style", R.drawable.icon_clockwise, this::selectTab),
            new PickerItem("Style Color", R.drawable.icon_clock, this::selectTab));

    /**
     * Static and replaced by each onCreate, so it refers to the manager built by the most recently
     * created instance.
     */
    public static InterstitialAdManager interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_config);

        interstitialAd = new InterstitialAdManager(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, INVALID_APPWIDGET_ID);
        }

        Log.d("ClockConfigActivity", "onCreate: " + appWidgetId);

        // The result is set to cancelled, carrying the widget id, before anything else. Leaving
        // the screen before confirming therefore reports a cancelled configuration unless a later
        // step sets another result.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_CANCELED, resultValue);
        if (appWidgetId == INVALID_APPWIDGET_ID) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WidgetUtils.setupAppBar(this, "Analog Clock", appWidgetId == INVALID_APPWIDGET_ID, false);

        BannerView bannerView = findViewById(R.id.banner_view);
        bannerView.loadAd(AdUnitIds.bannerAdUnitId);

        ViewGroup container = findViewById(R.id.layoutDisplay);
        // With container as root, the inflated preview is attached to it and container is
        // returned, so the lookups below search inside the display area.
        contentView = View.inflate(this, R.layout.widget_analog_clock_content, container);
        backgroundImage = contentView.findViewById(R.id.analog_clock_background);
        styleImage = contentView.findViewById(R.id.analog_clock_style);

        styleGridView = findViewById(R.id.style_grid_view);
        styleAdapter = new StyleAdapter(this);
        styleGridView.setAdapter(styleAdapter);
        styleGridView.setOnItemClickListener(new ConfigItemClickListener(this, 0));
        colorGridView = findViewById(R.id.color_grid_view);
        // The background grid is the only one here given an index to select initially.
        colorGridView.bindColorsSelectingIndex(this::applyBackgroundColor, 0, colorGridView.buildColorList(true, false, true));

        styleColorGridView = findViewById(R.id.style_color_grid_view);
        styleColorGridView.bindColors(this::applyStyleColor, ColorsGridView.COLOR_PALETTE, 1);
        Selector selector = findViewById(R.id.selector);
        selector.setItems(selectorItems);

        // Loads the default face first; a saved configuration that parses replaces it below.
        selectClockStyle(clockStyle);

        Bundle configExtras = getIntent().getExtras();
        AnalogClockStyle toBeApplied = null;
        if (configExtras != null) {
            String configString = configExtras.getString("clock_model", "");
            // Saved configuration fields are joined with this separator
            String[] split = configString.split(" ,@%; ");
            // Expects three fields in order: background color, face tint and face drawable id. A
            // string with only two fields throws on split[2], and any parse exception lands in the
            // empty catch. Either way toBeApplied stays null and the defaults above remain.
            try {
                toBeApplied = new AnalogClockStyle(ColorValue.parse(split[0]), ColorValue.parse(split[1]), Integer.parseInt(split[2]));
            } catch (Exception ignored) {
            }
        }
        if (toBeApplied != null) {
            // The background goes through applyBackgroundColor so the face thumbnails are
            // recolored too. The tint is applied inline with the same effect as applyStyleColor.
            applyBackgroundColor(toBeApplied.backgroundColor);
            styleColor = toBeApplied.styleColor;
            styleImage.setColorFilter(styleColor.primaryColorInt());
            // Runs after the tint, so the color filter already set on styleImage also covers the
            // newly loaded face.
            selectClockStyle(toBeApplied.clockStyle);
        }
    }

    /**
     * Besides the preview, pushes the color into styleAdapter and refreshes it so the face
     * thumbnails redraw on the new background.
     */
    public void applyBackgroundColor(ColorValue color) {
        this.backgroundColor = color;
        backgroundImage.setImageDrawable(backgroundColor.toDrawable(this, 500));
        styleAdapter.backgroundColor = backgroundColor;
        styleAdapter.notifyDataSetChanged();
    }

    public void applyStyleColor(ColorValue color) {
        this.styleColor = color;
        styleImage.setColorFilter(color.primaryColorInt());
    }

    /**
     * The View parameter fits a layout click handler. The current fields are persisted first, then
     * the code branches on appWidgetId. With no id, it requests a pinned widget with the values in
     * a Bundle. With an existing id, it hands ClockConfigCallbacks to
     * interstitialAd.showWhenReady.
     */
    public void setWidget(View view) {
        AnalogClockStyle style = new AnalogClockStyle(backgroundColor, styleColor, clockStyle);
        AnalogClockWidgetConfig config = new AnalogClockWidgetConfig(style);
        new WidgetDocumentWriter().writeWidget(config);
        if (appWidgetId == INVALID_APPWIDGET_ID) {
            Bundle data = new Bundle();
            data.putString("backgroundColor", backgroundColor.toString());
            data.putString("styleColor", styleColor.toString());
            data.putInt("clockStyle", clockStyle);
            WidgetUtils.requestPinWidget(this, AnalogClockWidget.class, data);
        } else {
            interstitialAd.showWhenReady(new ClockConfigCallbacks(this));
        }
    }

    /**
     * Shows exactly one grid for positions 0 to 2 and hides all three for any other value; for
     * example, pos 1 shows only the face grid.
     */
    public void selectTab(int pos) {
        colorGridView.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        styleGridView.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        styleColorGridView.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * styleRes is a drawable resource id, as with the initial R.drawable.clock_style_1, and it is
     * stored unchanged as clockStyle.
     */
    public void selectClockStyle(int styleRes) {
        this.clockStyle = styleRes;
        // Glide loads the resource asynchronously, so the preview image can change after this
        // method returns.
        Glide.with(this).load(clockStyle).into(styleImage);
    }
}
