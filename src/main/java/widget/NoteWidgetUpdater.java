/*
 * Finishes the note widget's configuration screen. When the AdCallback fires, it renders the
 * chosen header color, text color and note text into the widget. It then stores the same three
 * values in shared preferences under keys ending in the widget id, returns RESULT_OK and closes
 * the activity. Picker selections are forwarded to the activity's selected tab.
 */
package widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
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
        // All values come from the activity's current fields, so headerColor, textColor and the
        // note text must already reflect the user's choices.
        NoteConfigActivity noteConfigActivity = this.activity;
        Objects.requireNonNull(noteConfigActivity);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(noteConfigActivity);
        RemoteViews remoteViews = new RemoteViews(noteConfigActivity.getPackageName(), R.layout.widget_note);
        // The header image is tinted with the header's primary color.
        remoteViews.setInt(R.id.header_widget, "setColorFilter", noteConfigActivity.headerColor.primaryColorInt());
        // The alpha byte (0 to 255) of the same color is applied as the image alpha, so a
        // translucent header color gives a translucent header.
        remoteViews.setInt(R.id.header_widget, "setImageAlpha", Color.alpha(noteConfigActivity.headerColor.primaryColorInt()));
        remoteViews.setTextColor(R.id.text_view_widget, noteConfigActivity.textColor.primaryColorInt());
        remoteViews.setTextViewText(R.id.text_view_widget, noteConfigActivity.noteEditText.getText().toString());
        // The widget is redrawn before the settings are saved, so the user sees the change even if
        // the save has not finished yet.
        appWidgetManager.updateAppWidget(noteConfigActivity.widgetId, remoteViews);
        // The keys carry the widget id, so each note widget keeps separate settings. For example,
        // widget 42 stores its text under "note_text_42". apply() writes in the background.
        SharedPreferences.Editor editor = noteConfigActivity.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
        editor.putString("note_background_" + noteConfigActivity.widgetId, noteConfigActivity.headerColor.toString());
        editor.putString("note_text_" + noteConfigActivity.widgetId, noteConfigActivity.noteEditText.getText().toString());
        editor.putString("note_text_color_" + noteConfigActivity.widgetId, noteConfigActivity.textColor.toString());
        editor.apply();
        Intent intent = new Intent();
        intent.putExtra("appWidgetId", noteConfigActivity.widgetId);
        // RESULT_OK carrying appWidgetId confirms the configuration, so the host
        // places the widget before this screen closes.
        noteConfigActivity.setResult(Activity.RESULT_OK, intent);
        noteConfigActivity.finish();
    }

    @Override // app.widget2.PickerItem.OnValueSelectedListener
    public void onValueSelected(int tab) {
        // The picker's selected index is passed on unchanged.
        this.activity.setSelectedTab(tab);
    }
}
