/*
 * Runs the configuration screen for the quote widget, where the user picks a background color,
 * text color, font, text size, quote text and an image. A live preview is inflated into the layout
 * and updated by setBackground, setFont and setQuote and by the helper listeners that receive this
 * activity. showTab shows one of four option panels. The activity starts with a cancelled result;
 * setWidget builds a Quote, saves it, and then either asks the launcher to pin a new widget (no
 * widget id) or hands the Quote to PairedCallback after the interstitial ad. An optional
 * "motivation_model" extra restores a saved Quote over the defaults.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes;

import app.widget.WidgetUtils;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Views.Selector;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.MotivationWidget;
import com.google.android.material.slider.RangeSlider;
import com.bumptech.glide.Glide;

import adconfig.AdUnitIds;
import app.ads.InterstitialAdManager;
import app.color.model.FontLoader;
import app.widget.WidgetDocumentWriter;
import app.widget.config.ConfigItemClickListener;
import app.widget.config.TaskCallbackDispatcher;
import app.widget2.ColorValue;
import app.widget2.PickerItem;
import app.widget2.Quote;
import app.widget2.QuoteWidgetConfig;
import app.callbacks.PairedCallback;
import app.ui.picker.FontAdapter;
import app.ui.picker.PhotoGridAdapter;
import app.ui.picker.PhotoItem;
import app.ui.picker.QuoteAdapter;

import java.util.Arrays;
import java.util.List;

import app.motivation.FontPickerHost;
import app.motivation.PhotoPickerHost;
import app.motivation.TextSizeListener;

public class MotivationConfigActivity extends AppCompatActivity {

    /**
     * Null until a photo is chosen or restored; setWidget treats null as no image.
     */
    public PhotoItem selectedPhoto;
    /**
     * fontIndex is set by setFont. appWidgetId stays invalid unless the launching intent carries a
     * widget id.
     */
    public int fontIndex,appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * This is the size setWidget writes into the Quote.
     */
    public float textSize = 14f;
    public String quote = "";
    /**
     * Both are null until a picker or a restored model sets them, and setWidget passes them on as
     * they are.
     */
    public ColorValue background,textColor;
    public TextView quoteText;
    public View contentView;
    public ImageView backgroundImage;
    public LinearLayout textLayout;
    public GridView quotesGrid,imagesGrid;
    public ColorsGridView colorGrid,textColorGrid;
    public QuoteAdapter quoteAdapter;
    /**
     * Static, and replaced with a new manager bound to the current activity on each onCreate.
     */
    public static InterstitialAdManager interstitialAd;


    /**
     * Built during field initialization, so the listeners receive this activity before onCreate
     * runs. The labels follow the same order as the panels that showTab indexes 0 to 3.
     */
    public List<PickerItem> sections = Arrays.asList(
            new PickerItem("Background", R.drawable.icon_color_1, new FontPickerHost(this, 2)),
            new PickerItem("Text", R.drawable.icon_font, new TaskCallbackDispatcher(this, 2)),
            new PickerItem("Quotes", R.drawable.icon_align, new PhotoPickerHost(this)),
            new PickerItem("Image", R.drawable.icon_background, new FontPickerHost(this, 3))
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motivation_config);
        interstitialAd = new InterstitialAdManager(this);


        // With no extras, appWidgetId stays AppWidgetManager.INVALID_APPWIDGET_ID, so a missing id
        // and an invalid id are handled the same way.
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            appWidgetId = intentExtras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        Log.d("MotivationConfigActivity", "onCreate: " + appWidgetId);

        // Setting a cancelled result first means that leaving the screen without finishing reports
        // cancellation for this widget id to the widget host.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(Activity.RESULT_CANCELED, resultValue);

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The third argument is true exactly when no valid widget id was supplied, the same test
        // as above.
        WidgetUtils.setupAppBar(this, "Quotes",appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID,false);
        ((BannerView)findViewById(R.id.banner_view)).loadAd(AdUnitIds.bannerAdUnitId);

        // Because a root is given, the preview content is attached to the layoutDisplay container
        // and inflate returns that container, so contentView is the container and the lookups
        // search the preview inside it.
        backgroundImage = (contentView = View.inflate(this, R.layout.widget_motivation_content, findViewById(R.id.layoutDisplay))).findViewById(R.id.quote_background_image);
        quoteText = contentView.findViewById(R.id.quote_text);

        this.colorGrid = findViewById(R.id.color_grid_view);
        textColorGrid = findViewById(R.id.text_color_grid_view);
        quotesGrid = findViewById(R.id.quotes_grid_view);
        textLayout = findViewById(R.id.text_layout);
        imagesGrid = findViewById(R.id.images_grid_view);
        RecyclerView fontRecycler = findViewById(R.id.list_font);
        RangeSlider textSlider = findViewById(R.id.text_size_slider);

        // quoteAdapter must exist before setFont and setBackground run, since both write to it.
        quoteAdapter = new QuoteAdapter(this);
        quotesGrid.setAdapter(quoteAdapter);
        PhotoGridAdapter photoAdapter = new PhotoGridAdapter(this, new PhotoPickerHost(this));
        imagesGrid.setAdapter(photoAdapter);
        FontAdapter fontAdapter = new FontAdapter(this,new FontPickerHost(this,0));
        fontRecycler.setAdapter(fontAdapter);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        quotesGrid.setOnItemClickListener(new ConfigItemClickListener(this, 1));
        // The background color grid starts with index 0 selected.
        this.colorGrid.bindColorsSelectingIndex(new PhotoPickerHost(this),0, this.colorGrid.buildColorList(false, false,true));
        textColorGrid.bindColors(new FontPickerHost(this,1), ColorsGridView.COLOR_PALETTE,1);

        ((Selector) findViewById(R.id.selector)).setItems(sections);
        TextSizeListener listener = new TextSizeListener(this);
        textSlider.addOnChangeListener(listener);

        // Defaults are applied first, so a restored model below overrides them; with no model, the
        // first quote, the first font and a slider value of 20 remain.
        setQuote(QuoteAdapter.quotes[0]);
        setFont(FontAdapter.fontIds[0]);
        textSlider.setValues(20.f);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra becomes the empty string; a null result from fromString leaves the
            // defaults in place.
            Quote model = Quote.fromString(extras.getString("motivation_model", ""));
            if (model != null) {
                // setBackground clears the image bitmap, so it has to run before the Glide load
                // below, or it would wipe the restored image.
                this.setBackground(model.backgroundColor);
                textColor = model.textColor;
                quoteText.setTextColor(textColor.primaryColorInt());
                quoteAdapter.textColorStyle = textColor;
                quoteAdapter.notifyDataSetChanged();
                setQuote(model.quote);
                Glide.with(this).load(model.selectedImage).into(backgroundImage);
                setFont(model.selectedFont);
                // Rebuilding selectedPhoto from the restored image makes setWidget save that same
                // image again unless the user picks another.
                selectedPhoto = new PhotoItem(model.selectedImage);
            }
        }
    }

    /**
     * Builds a Quote from the current selections. The image comes from selectedPhoto and is a
     * custom image, a resource id, or none when nothing was chosen.
     */
    public void setWidget(View view) {
        Quote quoteModel;
        PhotoItem photoItem = this.selectedPhoto;
        QuoteWidgetConfig quoteWidgetConfig;
        if (photoItem != null) {
            if (!photoItem.isResource) {
                quoteModel = new Quote(background, textColor, quote, fontIndex, textSize, photoItem.uri);
            } else {
                quoteModel = new Quote(background, textColor, quote, fontIndex, textSize, photoItem.resId);
            }
        } else {
            quoteModel  = new Quote(background, textColor, quote, fontIndex, textSize, null);
        }
        quoteWidgetConfig = new QuoteWidgetConfig(quoteModel);
        // The config is written before the branch, so both the pin path and the existing-widget
        // path save it.
        new WidgetDocumentWriter().writeWidget(quoteWidgetConfig);
        // With no widget id, the settings travel to the new pinned widget as Bundle entries;
        // uriImage is null when the Quote has no image URI.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Bundle options = new Bundle();
            options.putString("background", quoteModel.backgroundColor.toString());
            options.putString("textColor",quoteModel.textColor.toString());
            options.putString("quote", quoteModel.quote);
            options.putInt("selectedFont", quoteModel.selectedFont);
            options.putFloat("textSize", quoteModel.textSize);
            options.putInt("resImage", quoteModel.selectedImage);
            options.putString("uriImage", quoteModel.imageUri == null ? null : quoteModel.imageUri.toString());
            options.putBoolean("fromAssets", quoteModel.hasImage);
            WidgetUtils.requestPinWidget(this, MotivationWidget.class, options);
        } else {
            // With an existing widget id, PairedCallback receives the Quote once the interstitial
            // is shown or skipped by showWhenReady.
            interstitialAd.showWhenReady(new PairedCallback(this, quoteModel, 1));
        }
    }

    public void setBackground(ColorValue color) {
        background = color;
        // Clearing the bitmap lets the color drawable show; an image chosen later is drawn over it
        // again.
        backgroundImage.setImageBitmap(null);
        backgroundImage.setBackground(background.toDrawable(this, 30));
        // The quote grid adapter gets the same color, so its cells match the preview.
        quoteAdapter.cornerStyle = color;
        quoteAdapter.notifyDataSetChanged();
    }

    /**
     * Exactly one panel is visible for indexes 0 to 3; any other index, such as 4, hides all four.
     */
    public void showTab(int selectedIndex) {
        colorGrid.setVisibility(selectedIndex == 0 ? View.VISIBLE : View.GONE);
        textLayout.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.GONE);
        quotesGrid.setVisibility(selectedIndex == 2 ? View.VISIBLE : View.GONE);
        imagesGrid.setVisibility(selectedIndex == 3 ? View.VISIBLE : View.GONE);
    }

    public final void setFont(int index) {
        fontIndex = index;
        // The stored index is passed to FontLoader, and the resulting typeface is applied to the
        // preview; the adapter gets the index so its cells use the same font.
        Typeface typeface = FontLoader.loadFont(this, fontIndex);
        quoteText.setTypeface(typeface);
        quoteAdapter.fontId = fontIndex;
        quoteAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the text that setWidget saves and the preview shows; the quote grid adapter is left
     * unchanged.
     */
    public void setQuote(String quote) {
        this.quote = quote;
        quoteText.setText(quote);
    }
}
