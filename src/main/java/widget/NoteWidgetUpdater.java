package widget;

import app.ads.InterstitialAdManager;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.RemoteViews;


import callbacks.AdCallback;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Note.NoteConfigActivity;

import java.util.Objects;

import app.widget2.PickerItem;

public final class NoteWidgetUpdater implements AdCallback, PickerItem.OnValueSelectedListener {
    public final NoteConfigActivity activity;

    public NoteWidgetUpdater(NoteConfigActivity activity) {
        this.activity = activity;
    }

    @Override // callbacks.AdCallback
    public void updateWidget() {
        NoteConfigActivity noteConfigActivity = this.activity;
        InterstitialAdManager companion = NoteConfigActivity.interstitialAd;
        Objects.requireNonNull(noteConfigActivity);
        AppWidgetManager instance = AppWidgetManager.getInstance(noteConfigActivity);
        RemoteViews remoteViews = new RemoteViews(noteConfigActivity.getPackageName(), R.layout.widget_note);
        // The header color is applied as a color filter. Its alpha channel is set separately as
        // the image alpha.
        remoteViews.setInt(R.id.header_widget, "setColorFilter", noteConfigActivity.headerColor.primaryColorInt());
        remoteViews.setInt(R.id.header_widget, "setImageAlpha", Color.alpha(noteConfigActivity.headerColor.primaryColorInt()));
        remoteViews.setTextColor(R.id.text_view_widget, noteConfigActivity.textColor.primaryColorInt());
        remoteViews.setTextViewText(R.id.text_view_widget, noteConfigActivity.noteEditText.getText().toString());
        instance.updateAppWidget(noteConfigActivity.widgetId, remoteViews);
        // The keys carry the widget id, so each widget instance keeps its own header color, text
        // and text color. apply() writes asynchronously.
        SharedPreferences.Editor edit = noteConfigActivity.getSharedPreferences("SHARED_PREFS", 0).edit();
        edit.putString(new StringBuilder("note_background_").append(noteConfigActivity.widgetId).toString(), noteConfigActivity.headerColor.toString());
        edit.putString("note_text_" + noteConfigActivity.widgetId, noteConfigActivity.noteEditText.getText().toString());
        edit.putString("note_text_color_" + noteConfigActivity.widgetId, noteConfigActivity.textColor.toString());
        edit.apply();
        Intent intent = new Intent();
        intent.putExtra("appWidgetId", noteConfigActivity.widgetId);
        // Result -1 (RESULT_OK) carrying appWidgetId confirms the configuration, so the host
        // places the widget before this screen closes.
        noteConfigActivity.setResult(-1, intent);
        noteConfigActivity.finish();
    }

    @Override // app.widget2.PickerItem.OnValueSelectedListener
    public void onValueSelected(int i2) {
        this.activity.setSelectedTab(i2);
    }
}
