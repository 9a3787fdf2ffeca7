/*
 * Lets the user pick one of four watch layouts and separate colors for the time, date, battery
 * text and battery icon, previewing the result live. selectLayout inflates the chosen layout into
 * watchHolder and re-points clockText, dateText, batteryText and batteryIcon at the new views. The
 * four color callbacks then style those views and record their colors. When
 * ClassicWatchConfig.fromString returns a config for the "watch_model" extra, the matching layout
 * is selected and its colors are reapplied. setWidget packs the layout id and colors into a
 * ClassicWatchConfig and persists it. It then either requests a pinned widget or passes a
 * DelegatingCallback to the interstitial ad, depending on whether a widget id was supplied.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.DigitalWatch;

import static android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID;

import app.widget.WidgetDocumentWriter;
import app.widget.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;
import app.widget.config2.DelegatingCallback;
import app.widget2.ClassicWatchConfig;
import app.widget2.ClassicWatchWidgetConfig;
import app.widget2.ColorValue;
import app.widget2.PickerItem;

import adconfig.AdUnitIds;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Views.Selector;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WatchWidget;

import java.util.Arrays;
import java.util.List;

import watchconfig.WatchUiClickListener;

import watchui.WatchUiAdapter;

public class WatchConfigActivity extends AppCompatActivity {

    /**
     * Left at INVALID_APPWIDGET_ID when the intent has no widget id. That value turns on the up
     * button and the pin path in setWidget.
     */
    public int appWidgetId = INVALID_APPWIDGET_ID;
    /**
     * Layout resource id of the current preview. setWidget saves it, and restoring maps it back to
     * a position in layoutIds.
     */
    public int layoutRes = R.layout.widget_watch_ui_1;
    /**
     * selectLayout indexes into this array and WatchUiAdapter receives it, so the array's order
     * defines each layout's position.
     */
    public int[] layoutIds = new int[]{R.layout.widget_watch_ui_1, R.layout.widget_watch_ui_2, R.layout.widget_watch_ui_3, R.layout.widget_watch_ui_4};

    public GridView uiGridView;
    public ColorsGridView timeColorGrid, dateColorGrid, batteryColorGrid, iconColorGrid;

    public LinearLayout watchHolder;
    /**
     * These fields point at views inside whichever layout is currently shown, and each
     * selectLayout call replaces them.
     */
    public TextView clockText, dateText, batteryText;
    public ImageView batteryIcon;

    /**
     * Positions 0 to 4 match selectTab: layouts, time, date, battery text and battery icon.
     */
    public List<PickerItem> selectorItems = Arrays.asList(new PickerItem("Style", R.drawable.icon_clockwise, this::selectTab),
            new PickerItem("Time", R.drawable.icon_clock, this::selectTab),
            new PickerItem("Date", R.drawable.icon_font, this::selectTab),
            new PickerItem("Battery", R.drawable.icon_color_2, this::selectTab, false),
            new PickerItem("Icon", R.drawable.icon_battery, this::selectTab));

    public WatchUiAdapter uiAdapter;

    public ColorValue timeColor, dateColor, batteryColor, iconColor;

    /**
     * Static; each onCreate replaces it with a manager built for the new instance.
     */
    public static InterstitialAdManager interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_config);

        interstitialAd = new InterstitialAdManager(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, INVALID_APPWIDGET_ID);
        }

        Log.d("WatchConfigActivity", "onCreate: " + appWidgetId);

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Cancelled is reported unless a later step sets another result.
        setResult(RESULT_CANCELED, resultValue);
        if (appWidgetId == INVALID_APPWIDGET_ID) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WidgetUtils.setupAppBar(this, "Digital Watch", appWidgetId == INVALID_APPWIDGET_ID, false);

        BannerView bannerView = findViewById(R.id.banner_view);
        bannerView.loadAd(AdUnitIds.bannerAdUnitId);

        ViewGroup container = findViewById(R.id.layoutDisplay);
        View contentView = View.inflate(this, R.layout.widget_watch_content, container);
        watchHolder = contentView.findViewById(R.id.watch_ui_holder);

        uiAdapter = new WatchUiAdapter(this, layoutIds);
        uiGridView = findViewById(R.id.watch_ui_grid_view);

        timeColorGrid = findViewById(R.id.time_color_grid_view);
        dateColorGrid = findViewById(R.id.date_color_grid_view);
        batteryColorGrid = findViewById(R.id.battery_color_grid_view);
        iconColorGrid = findViewById(R.id.icon_color_grid_view);

        uiGridView.setAdapter(uiAdapter);
        uiGridView.setOnItemClickListener(new WatchUiClickListener(this));
        // Must come after watchHolder and uiAdapter are assigned, since selectLayout uses both.
        // This call also gives clockText and the other view fields their first targets.
        selectLayout(0);

        timeColorGrid.bindColors(this::selectTimeColor, timeColorGrid.buildColorList(false, true, false), 1);
        dateColorGrid.bindColors(this::selectDateColor, dateColorGrid.buildColorList(false, true, false), 1);
        batteryColorGrid.bindColors(this::selectBatteryColor, batteryColorGrid.buildColorList(false, true, false), 1);
        iconColorGrid.bindColors(this::selectIconColor, iconColorGrid.buildColorList(false, true, false), 1);

        Selector selector = findViewById(R.id.selector);
        selector.setItems(selectorItems);

        Bundle configExtras = getIntent().getExtras();
        ClassicWatchConfig toBeApplied = null;
        if (configExtras != null) {
            String configString = configExtras.getString("watch_model", "");
            // A null return skips the block below, leaving layout 0 and whatever the grids
            // selected.
            toBeApplied = ClassicWatchConfig.fromString(configString);
        }
        if (toBeApplied != null) {
            // Linear search for the saved layout id; for example, a saved widget_watch_ui_3 gives
            // index 2. An id missing from layoutIds leaves -1, and the layout chosen above stays.
            int index = -1;
            for (int i = 0; i < layoutIds.length; i++) {
                if (layoutIds[i] == toBeApplied.layout) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                selectLayout(index);
            }
            // Colors are applied only after selectLayout, because that call replaces the views
            // these lines style.
            timeColor = toBeApplied.timeColor;
            clockText.setTextColor(timeColor.primaryColorInt());
            dateColor = toBeApplied.dateColor;
            dateText.setTextColor(dateColor.primaryColorInt());
            batteryColor = toBeApplied.batteryColor;
            batteryText.setTextColor(batteryColor.primaryColorInt());
            iconColor = toBeApplied.iconColor;
            batteryIcon.setColorFilter(iconColor.primaryColorInt());
        }
    }

    /**
     * pos must lie within 0 to 3, or the array access throws ArrayIndexOutOfBoundsException. The
     * adapter stores the resource id rather than the position and is refreshed so it redraws with
     * the new selection.
     */
    public void selectLayout(int pos) {
        this.layoutRes = layoutIds[pos];
        uiAdapter.selectedLayout = layoutRes;
        uiAdapter.notifyDataSetChanged();
        // Inflated without a parent, so the root's layout_ attributes are not applied, and the
        // holder assigns layout parameters when addView runs.
        View ui = LayoutInflater.from(this).inflate(layoutRes, null, false);

        clockText = ui.findViewById(R.id.clock_watch_ui);
        dateText = ui.findViewById(R.id.date_watch_ui);
        batteryText = ui.findViewById(R.id.battery_watch_ui);
        // Each fresh inflate starts from the layout's own text, so the battery level is filled in
        // every time.
        batteryText.setText(WidgetUtils.getBatteryLevel(this) + "%");
        batteryIcon = ui.findViewById(R.id.battery_icon_watch_ui);

        // Clearing first keeps exactly one layout in the holder, and the newly found views are the
        // ones on screen.
        watchHolder.removeAllViews();
        watchHolder.addView(ui);
    }

    void selectTimeColor(ColorValue color) {
        this.timeColor = color;
        clockText.setTextColor(timeColor.primaryColorInt());
    }

    void selectDateColor(ColorValue color) {
        this.dateColor = color;
        dateText.setTextColor(dateColor.primaryColorInt());
    }

    void selectBatteryColor(ColorValue color) {
        this.batteryColor = color;
        batteryText.setTextColor(batteryColor.primaryColorInt());
    }

    void selectIconColor(ColorValue color) {
        this.iconColor = color;
        batteryIcon.setColorFilter(iconColor.primaryColorInt());
    }

    /**
     * ClassicWatchConfig takes layout, battery, icon, date, time, an order that differs from the
     * field declarations. With no widget id, the same values go into a Bundle under the
     * selected-prefixed keys for the pin request. Otherwise DelegatingCallback receives the config
     * with 1 as its third argument.
     */
    public void setWidget(View view) {
        ClassicWatchConfig watchConfig = new ClassicWatchConfig(layoutRes, batteryColor, iconColor, dateColor, timeColor);
        ClassicWatchWidgetConfig config = new ClassicWatchWidgetConfig(watchConfig);
        new WidgetDocumentWriter().writeWidget(config);
        if (appWidgetId == INVALID_APPWIDGET_ID) {
            Bundle data = new Bundle();
            data.putInt("selectedLayout", watchConfig.layout);
            data.putString("selectedBatteryColor", batteryColor.toString());
            data.putString("selectedIconColor", iconColor.toString());
            data.putString("selectedDateColor", dateColor.toString());
            data.putString("selectedTimeColor", timeColor.toString());
            WidgetUtils.requestPinWidget(this, WatchWidget.class, data);
        } else {
            interstitialAd.showWhenReady(new DelegatingCallback(this, watchConfig, 1));
        }
    }

    /**
     * Any position outside 0 to 4 hides all five grids.
     */
    public void selectTab(int pos) {
        uiGridView.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        timeColorGrid.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        dateColorGrid.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
        batteryColorGrid.setVisibility(pos == 3 ? View.VISIBLE : View.GONE);
        iconColorGrid.setVisibility(pos == 4 ? View.VISIBLE : View.GONE);
    }
}
