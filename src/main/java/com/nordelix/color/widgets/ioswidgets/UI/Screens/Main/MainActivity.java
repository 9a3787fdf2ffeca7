/*
 * Runs the home screen: a grid of eight widget categories, then an entry built with
 * WidgetSpec(true, false), then the entries of SplashScreen.widgets, each shown with a preview
 * bitmap. onCreate rebuilds the static widgetItems list, creates the adapter and a six-column
 * grid, and hides the grid behind a progress bar. It then starts WidgetPreviewTask, which fills
 * each entry's icon on a background thread; when the task finishes, the grid replaces the progress
 * bar and the adapter refreshes. onCreate also starts an in-app review request.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.Main;

import app.widget.WidgetUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery.BatteryConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.DigitalWatch.WatchConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Note.NoteConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Photos.PhotoConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.SplashScreen;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.WeatherConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.BatteryWidget;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WatchWidget;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import adconfig.AdUnitIds;
import app.widget2.AnalogClockStyle;
import app.widget2.BatteryWidgetColors;
import app.widget2.ClassicWatchConfig;
import app.widget2.ComponentInfo;
import app.widget2.TypedAdapter;
import app.widget2.WidgetSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callbacks.PairedCallback;
import app.callbacks.WidgetCategoryAdapter;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives any single activity instance; WidgetPreviewTask reads and updates its
     * entries from a background thread.
     */
    public static ArrayList<WidgetSpec> widgetItems = new ArrayList<>();
    public RecyclerView widgetGrid;
    public ProgressBar progressBar;
    public WidgetCategoryAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Each entry pairs a label, a thumbnail drawable and the activity class for that category;
     * their order here is their order at the top of the grid.
     */
    public List<ComponentInfo> widgetTypes = Arrays.asList(
            new ComponentInfo("Weather", R.drawable.thumb_weather, WeatherConfigActivity.class),
            new ComponentInfo("Battery", R.drawable.thumb_battery, BatteryConfigActivity.class),
            new ComponentInfo("Digital Watch", R.drawable.thumb_watch, WatchConfigActivity.class),
            new ComponentInfo("Notes", R.drawable.thumb_note, NoteConfigActivity.class),
            new ComponentInfo("Quotes", R.drawable.thumb_motivational, MotivationConfigActivity.class),
            new ComponentInfo("Analog Clock", R.drawable.thumb_clock, ClockConfigActivity.class),
            new ComponentInfo("Photos", R.drawable.thumb_photos, PhotoConfigActivity.class),
            new ComponentInfo("Todo List", R.drawable.thumb_todo, TodoConfigActivity.class)
    );


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WidgetUtils.setupAppBar(this, "Colors Widgets",false,true);

        // The static list keeps its contents when the activity is recreated, so without this clear
        // every recreation would add the entries again.
        widgetItems.clear();
        for (int i = 0; i < widgetTypes.size(); i++) {
            widgetItems.add(new WidgetSpec(widgetTypes.get(i)));
        }

        // This entry sits after the eight category entries and before the SplashScreen.widgets
        // entries.
        widgetItems.add(new WidgetSpec(true,false));
        widgetItems.addAll(SplashScreen.widgets);


        // execute runs onPreExecute at once on this thread, but onPostExecute is posted to the
        // main thread and cannot run before onCreate returns, so adapter and the views are
        // assigned by the time it touches them.
        new WidgetPreviewTask().execute();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width in pixels is passed to the adapter.
        int screenWidth = displayMetrics.widthPixels;
        adapter = new WidgetCategoryAdapter(this,widgetItems, screenWidth);
        ((BannerView)findViewById(R.id.banner_view)).loadAd(AdUnitIds.bannerAdUnitId);

        widgetGrid = findViewById(R.id.custom_widgets_grid_view);
        progressBar = findViewById(R.id.empty_view);
        widgetGrid.setAdapter(adapter);

        // Six spans divide evenly: span 2 fits three cells in a row, span 3 fits two, span 6 fills
        // the row.
        gridLayoutManager = new GridLayoutManager(this, 6);
        // Thumbnails take a third of the row, widget previews half, everything else the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads WidgetCategoryAdapter.items rather than widgetItems, so position must be valid
                // in that list.
                Object item = WidgetCategoryAdapter.items.get(position).payload;
                if (item instanceof ComponentInfo) {
                    return 2;
                }
                // These are the payload types that the preview task renders into bitmaps.
                if (item instanceof BatteryWidgetColors || item instanceof AnalogClockStyle || item instanceof ClassicWatchConfig) {
                    return 3;
                }
                // Any other payload, including null (instanceof is false for null), takes the full
                // row.
                return 6;
            }
        });
        widgetGrid.setLayoutManager(gridLayoutManager);
        // The grid stays hidden until onPostExecute has the previews ready.
        widgetGrid.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Context context = getApplicationContext();
        if (context == null) {
            // Falls back to the activity itself if no application context is available.
            context = this;
        }

        // Request the in-app review flow; fails right away when the Play Store is missing
        ReviewManager manager = ReviewManagerFactory.create(context);
        // The result of the review request goes to PairedCallback, which gets this activity and
        // the manager.
        manager.requestReviewFlow().addOnCompleteListener(new PairedCallback(this, manager, 0));

    }

    /**
     * An inner class, so it reaches the outer activity's progressBar, widgetGrid and adapter
     * directly.
     */
    public class WidgetPreviewTask extends AsyncTask<Void, Void, Void> {
        public Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs before doInBackground starts, so context is set before the loop
            // reads it.
            context = MainActivity.this;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Size is read again on each pass over the shared static list. An entry whose payload
            // matches none of the four types gets a null icon.
            for (int i = 0; i < widgetItems.size(); i++) {
                WidgetSpec entry = widgetItems.get(i);
                Bitmap icon = null;
                Object payload = entry.payload;
                if (payload instanceof ComponentInfo) {
                    // The thumbnail resource has to be a bitmap drawable, because the cast fails
                    // for any other drawable type.
                    icon = ((BitmapDrawable) context.getDrawable(((ComponentInfo) payload).iconResId)).getBitmap();
                }
                else if (payload instanceof BatteryWidgetColors) {
                    icon = BatteryWidget.renderBattery(context, (BatteryWidgetColors) payload);
                }
                else if (payload instanceof AnalogClockStyle) {
                    AnalogClockStyle model = (AnalogClockStyle) payload;
                    RelativeLayout clockLayout = new RelativeLayout(context);
                    // A fixed square of 200, converted by getPixelSize, gives the view a size
                    // before it is rendered to a bitmap.
                    clockLayout.setLayoutParams(new RelativeLayout.LayoutParams(WidgetUtils.getPixelSize(context, 200), WidgetUtils.getPixelSize(context, 200)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // attachToRoot is true, so the inflated views become children of clockLayout
                    // and the lookup below finds the clock image.
                    inflater.inflate(R.layout.widget_analog_clock_content, clockLayout, true);
                    ImageView clock = clockLayout.findViewById(R.id.analog_clock_style);
                    clock.setImageResource(model.clockStyle);
                    clock.setColorFilter(model.styleColor.primaryColorInt());
                    clock.setBackground(model.backgroundColor.toDrawable(context, 500));
                    icon = WidgetUtils.viewToBitmap(clockLayout);
                }
                else if (payload instanceof ClassicWatchConfig) {
                    // The rendered bitmap is used directly, and the no-op bitmap callback is
                    // passed in.
                    icon = WatchWidget.renderWatch(context, (ClassicWatchConfig) payload, TypedAdapter.NO_OP_BITMAP_CALLBACK, true);
                }
                // Assigned even when null, which replaces any icon the entry already had.
                entry.icon = icon;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so view visibility can be changed here.
            progressBar.setVisibility(View.GONE);
            widgetGrid.setVisibility(View.VISIBLE);
            // Makes the grid rebind its cells so they pick up the icons set in the background.
            adapter.notifyDataSetChanged();
        }
    }
}
