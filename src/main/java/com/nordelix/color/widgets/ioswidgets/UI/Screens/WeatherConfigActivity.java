/*
 * Weather preview screen that also serves as a home-screen widget's configuration screen. Launched
 * with a widget id, it finishes that widget's setup; launched without one, it offers to pin a new
 * widget. It inflates the widget's content layout into the page and loads weather through
 * WeatherLoader with a WidgetCallback that receives this activity. Its views and weatherData are
 * public fields that the callback objects can reach. setWidget needs weatherData to be non-null,
 * then either requests a pin or shows an interstitial with ConfigCallback.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens;

import app.widget.WidgetUtils;
import app.widget.WeatherLoader;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;
import app.callbacks.ClickRouter;
import app.widget2.WeatherInfo;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.RoundedImageView;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WeatherWidget;

import config.ConfigCallback;

import adconfig.AdUnitIds;

import widget.WidgetCallback;

public class WeatherConfigActivity extends AppCompatActivity {

    /**
     * Static and replaced on every onCreate, so it refers to the manager of the most recently
     * created screen.
     */
    public static InterstitialAdManager interstitialManager;

    /**
     * Stays INVALID_APPWIDGET_ID when the screen is opened inside the app; any other value means
     * the launcher is configuring that widget.
     */
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public View contentView;
    public TextView nameText, tempText;
    public TextView conditionText, feelsLikeText;
    public ImageView conditionIcon;
    public RoundedImageView backgroundImage;

    public WeatherInfo weatherData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_config);

        // Load Interstitial Ads
        interstitialManager = new InterstitialAdManager(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Default Result
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Under the app-widget configuration contract, leaving without RESULT_OK cancels the
        // widget placement. The id is included so the host knows which widget is meant.
        setResult(RESULT_CANCELED, resultValue);

        if(widgetId == AppWidgetManager.INVALID_APPWIDGET_ID){
            // Up navigation appears only when the screen is opened from the app, not during widget
            // configuration.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        WidgetUtils.setupAppBar(
                this,
                "Weather",
                widgetId == AppWidgetManager.INVALID_APPWIDGET_ID,
                false);

        BannerView bannerView = findViewById(R.id.banner_view);
        bannerView.loadAd(AdUnitIds.bannerAdUnitId);

        ViewGroup displayLayout = findViewById(R.id.layoutDisplay);
        // With a non-null root, View.inflate attaches the content to displayLayout and returns
        // that root, so the lookups below search the whole container.
        contentView = View.inflate(this, R.layout.widget_weather_content, displayLayout);

        nameText = contentView.findViewById(R.id.name_text);
        tempText = contentView.findViewById(R.id.temp_text);
        conditionText = contentView.findViewById(R.id.condition_text);
        feelsLikeText = contentView.findViewById(R.id.feels_like_text);
        conditionIcon = contentView.findViewById(R.id.condition_icon);
        backgroundImage = contentView.findViewById(R.id.weather_background_image);
        ImageView reloadButton = contentView.findViewById(R.id.reload_button);

        backgroundImage.setImageResource(R.drawable.shimmer_loading);

        reloadButton.setOnClickListener(new ClickRouter(this, 2));

        loadWeather();

    }

    public final void loadWeather(){
        WeatherLoader loader = new WeatherLoader(this, new WidgetCallback(this, 2));
        loader.load();
    }

    public void reloadClick(View view) {
        loadWeather();
    }

    public void setWidget(View view) {
        // Guards both paths: nothing is pinned or configured until a load has stored weatherData.
        if (weatherData == null) {
            Toast.makeText(this, "Weather not loaded!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Bundle data = new Bundle();
            // In-app case: asks the launcher to pin a new WeatherWidget, passing an empty bundle.
            WidgetUtils.requestPinWidget(this, WeatherWidget.class, data);
        } else {
            // Configuration case: hands ConfigCallback(this, 0) to the interstitial manager, which
            // shows the ad once it is ready.
            interstitialManager.showWhenReady(new ConfigCallback(this, 0));
        }

    }

}
