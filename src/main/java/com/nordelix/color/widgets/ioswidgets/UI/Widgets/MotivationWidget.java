/*
 * Draws each quote widget as a bitmap of a saved Quote, which holds the text, font, size, colours
 * and an optional picture. onUpdate reads the quote stored as a string under motivation_prefs_
 * plus the widget id and skips any id for which Quote.fromString returns null. Otherwise it calls
 * updateMotivation, which renders the quote with renderMotivation and pushes the bitmap into the
 * widget's ImageView. A broadcast flagged fromConfig with a valid id hands a MotivationSaveTask to
 * the config screen's interstitial ad instead.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Widgets;

import app.widget.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Views.RoundedImageView;

import app.widget2.Quote;

import app.widget3.MotivationSaveTask;

public class MotivationWidget extends AppWidgetProvider {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * onReceive and onUpdate assign this, and updateMotivation reads it, so it must be set before
     * updateMotivation is called.
     */
    public Context context;

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    /**
     * Builds the face off-screen at a fixed 400 by 200 size converted by WidgetUtils.getPixelSize,
     * then returns viewToBitmap of the group. Unlike the battery and watch renderers, the root
     * gets a fixed size rather than MATCH_PARENT.
     */
    public static Bitmap renderMotivation(Context ctx, Quote quote) {
        final RelativeLayout viewGroup = new RelativeLayout(ctx);
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(
                WidgetUtils.getPixelSize(ctx, 400),
                WidgetUtils.getPixelSize(ctx, 200)));

        ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_motivation_content, viewGroup, true);
        final RoundedImageView backgroundImage = viewGroup.findViewById(R.id.quote_background_image);
        final TextView quoteText = viewGroup.findViewById(R.id.quote_text);

        // The colour drawable is the view's background, so any image set below is drawn over it.
        backgroundImage.setBackground(quote.backgroundColor.toDrawable(ctx, 30));

        try {
            // hasImage selects a bundled drawable resource; otherwise the image comes from
            // imageUri. If either throws, the exception is swallowed and only the background
            // colour shows.
            if (quote.hasImage) backgroundImage.setImageResource(quote.selectedImage);
            else backgroundImage.setImageURI(quote.imageUri);
        } catch (Exception ex) {
        }

        quoteText.setTextColor(quote.textColor.primaryColorInt());
        quoteText.setText(quote.quote);
        // TextView.setTextSize with a single float treats the value as scaled pixels.
        quoteText.setTextSize(quote.textSize);
        // selectedFont is a font resource id loaded through ResourcesCompat.
        quoteText.setTypeface(ResourcesCompat.getFont(ctx, quote.selectedFont));
        return WidgetUtils.viewToBitmap(viewGroup);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        this.context = context;
        Bundle extras = intent.getExtras();
        if (extras == null) return;

        if (extras.getBoolean("fromConfig", false)) {
            final int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // The task receives this provider, the extras and the id, and runs only when the
                // config screen's interstitial ad calls it.
                MotivationSaveTask saveTask = new MotivationSaveTask(this, extras, context, appWidgetId);
                MotivationConfigActivity.interstitialAd.showWhenReady(saveTask);
            }
        }
    }

    /**
     * Renders data and replaces the widget's whole content with one bitmap on quote_image. Any
     * exception during rendering drops the update for that id.
     */
    public void updateMotivation(Quote data, int appWidgetId, AppWidgetManager appWidgetManager) {
        final RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_motivation);

        try {
            final Bitmap renderedWidget = renderMotivation(context, data);
            widgetView.setImageViewBitmap(R.id.quote_image, renderedWidget);
            appWidgetManager.updateAppWidget(appWidgetId, widgetView);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences settings = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            // The key is motivation_prefs_ plus the id, e.g. motivation_prefs_3 for widget 3.
            String jsonString = settings.getString("motivation_prefs_" + appWidgetId, "");

            Quote data = Quote.fromString(jsonString);
            if (data != null) {
                updateMotivation(data, appWidgetId, appWidgetManager);
            }
        }
    }
}
