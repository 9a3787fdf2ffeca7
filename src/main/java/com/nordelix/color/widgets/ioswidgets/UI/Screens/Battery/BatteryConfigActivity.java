/*
 * Lets the user choose background, level-text and icon colors for the battery widget on a preview
 * that shows the current battery level. onCreate builds the preview and three color grids whose
 * callbacks write backgroundColor, textColor and iconColor and restyle the matching preview view.
 * It then replaces those values from a saved "battery_model" string when all three parts parse.
 * setWidget reads the three fields and persists them through WidgetDocumentWriter. It then either
 * calls WidgetUtils.requestPinWidget when no widget id came with the intent, or passes a
 * DelegatingCallback to the interstitial ad.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery;

import static android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID;

import app.widget.WidgetDocumentWriter;
import app.widget.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;
import app.widget2.BatteryWidgetColors;
import app.widget2.BatteryWidgetConfig;
import app.widget2.ColorValue;
import app.widget2.PickerItem;

import app.widget.config2.DelegatingCallback;

import adconfig.AdUnitIds;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Views.Selector;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.BatteryWidget;

import java.util.Arrays;
import java.util.List;

public class BatteryConfigActivity extends AppCompatActivity {

    /**
     * INVALID_APPWIDGET_ID here means the screen was opened without a widget to edit. It enables
     * the up button and the pin branch of setWidget.
     */
    public int appWidgetId = INVALID_APPWIDGET_ID;
    public ImageView backgroundImage, iconImage;
    public TextView levelText;
    public View contentView;
    public ColorsGridView backgroundColorGrid, textColorGrid, iconColorGrid;
    public ColorValue backgroundColor, textColor, iconColor;
    /**
     * Positions 0, 1 and 2 line up with the background, text and icon grids that selectTab
     * toggles.
     */
    public List<PickerItem> selectorItems = Arrays.asList(new PickerItem("Background", R.drawable.icon_background, this::selectTab),
            new PickerItem("Text Color", R.drawable.icon_font, this::selectTab),
            new PickerItem("Icon Color", R.drawable.icon_color_2, this::selectTab,false));
    /**
     * Static; each onCreate overwrites it with a manager built for the new instance.
     */
    public static InterstitialAdManager interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_config);

        interstitialAd = new InterstitialAdManager(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, INVALID_APPWIDGET_ID);
        }

        Log.d("BatteryConfigActivity", "onCreate: " + appWidgetId);

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Cancelled, with the widget id attached, is the default outcome until a later step sets
        // another result.
        setResult(RESULT_CANCELED, resultValue);
        if (appWidgetId == INVALID_APPWIDGET_ID) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WidgetUtils.setupAppBar(this, "Battery", appWidgetId == INVALID_APPWIDGET_ID, false);

        BannerView bannerView = findViewById(R.id.banner_view);
        bannerView.loadAd(AdUnitIds.bannerAdUnitId);

        ViewGroup container = findViewById(R.id.layoutDisplay);
        // The preview is attached to container, and the returned view is used only to find the
        // preview's parts.
        contentView = View.inflate(this, R.layout.widget_battery_content, container);
        backgroundImage = contentView.findViewById(R.id.battery_background_image);
        levelText = contentView.findViewById(R.id.battery_level_text);
        // The level is read once here, and nothing else in this class rewrites the text, so it
        // does not follow later changes while the screen is open.
        levelText.setText(WidgetUtils.getBatteryLevel(this) + "%");
        iconImage = contentView.findViewById(R.id.battery_icon);

        backgroundColorGrid = findViewById(R.id.color_grid_view);
        textColorGrid = findViewById(R.id.text_color_grid_view);
        iconColorGrid = findViewById(R.id.icon_color_grid_view);

        // Only the background grid is given an initial index to select; the other two receive the
        // shared palette.
        backgroundColorGrid.bindColorsSelectingIndex(this::applyBackgroundColor, 0, backgroundColorGrid.buildColorList(false, false, true));
        textColorGrid.bindColors(this::selectTextColor, ColorsGridView.COLOR_PALETTE, 1);
        iconColorGrid.bindColors(this::selectIconColor, ColorsGridView.COLOR_PALETTE, 1);

        Selector selector = findViewById(R.id.selector);
        selector.setItems(selectorItems);

        Bundle configExtras = getIntent().getExtras();
        BatteryWidgetColors toBeApplied = null;
        if (configExtras != null) {
            String configString = configExtras.getString("battery_model", "");
            // Saved configuration fields are joined with this separator
            String[] split = configString.split(" ,@%; ");
            // Expects background, text and icon colors in that order. A two-field string throws on
            // split[2], and the empty catch swallows it along with any parse exception, leaving
            // toBeApplied null.
            try {
                toBeApplied = new BatteryWidgetColors(ColorValue.parse(split[0]), ColorValue.parse(split[1]), ColorValue.parse(split[2]));
            } catch (Exception ignored) {
            }
        }
        if (toBeApplied != null) {
            Log.d("BatteryConfigActivity", "selectColor: ");
            // Applies the three colors inline, with the same effects and log lines as the three
            // select methods below.
            backgroundColor = toBeApplied.backgroundColor;
            backgroundImage.setBackground(backgroundColor.toDrawable(this, 40));
            Log.d("BatteryConfigActivity", "selectTextColor: ");
            textColor = toBeApplied.textColor;
            levelText.setTextColor(textColor.primaryColorInt());
            Log.d("BatteryConfigActivity", "selectIconColor: ");
            iconColor = toBeApplied.iconColor;
            iconImage.setColorFilter(iconColor.primaryColorInt());
        }
    }

    /**
     * Sets the ImageView's background rather than its image, so any source drawable of the view is
     * still drawn over it.
     */
    void applyBackgroundColor(ColorValue color){
        Log.d("BatteryConfigActivity", "selectColor: ");
        this.backgroundColor = color;
        backgroundImage.setBackground(backgroundColor.toDrawable(this,40));
    }

    void selectTextColor(ColorValue color) {
        Log.d("BatteryConfigActivity", "selectTextColor: ");
        this.textColor = color;
        levelText.setTextColor(textColor.primaryColorInt());
    }

    /**
     * Recolors the icon through a color filter on the ImageView rather than replacing its
     * drawable.
     */
    void selectIconColor(ColorValue color) {
        Log.d("BatteryConfigActivity", "selectIconColor: ");
        this.iconColor = color;
        iconImage.setColorFilter(iconColor.primaryColorInt());
    }

    /**
     * Builds BatteryWidgetColors in background, text, icon order and persists them. With no widget
     * id, it pins a new widget with the colors under fixed Bundle keys. For an existing widget it
     * hands the same colors to DelegatingCallback with 0 as the third argument.
     */
    public void setWidget(View view) {
        BatteryWidgetColors colors = new BatteryWidgetColors(backgroundColor, textColor, iconColor);
        BatteryWidgetConfig config = new BatteryWidgetConfig(colors);
        new WidgetDocumentWriter().writeWidget(config);
        if (appWidgetId == INVALID_APPWIDGET_ID) {
            Bundle data = new Bundle();
            data.putString("backgroundColor", backgroundColor.toString());
            data.putString("textColor", textColor.toString());
            data.putString("iconColor", iconColor.toString());
            WidgetUtils.requestPinWidget(this, BatteryWidget.class, data);
        } else {
            interstitialAd.showWhenReady(new DelegatingCallback(this, colors, 0));
        }
    }

    /**
     * Any position outside 0 to 2 hides all three grids.
     */
    public void selectTab(int pos) {
        backgroundColorGrid.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        textColorGrid.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        iconColorGrid.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
    }
}
