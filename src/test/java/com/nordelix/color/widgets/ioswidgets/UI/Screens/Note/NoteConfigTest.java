/*
 * Robolectric tests for the note setup screen. pinNote builds a fresh screen, types the text,
 * picks a text colour, asks the launcher to pin a widget and returns the newest NoteWidget id.
 * noteView reads the views the shadow AppWidgetManager holds for an id. Text is stored per id
 * under "note_text_" + id in SHARED_PREFS, and NoteWidget.onUpdate redraws each id from that key.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.Note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.AppRun;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.NoteWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoteConfigTest {
    final Context context = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(context);

    TextView noteView(int id) {
        return shadowOf(manager).getViewFor(id).findViewById(R.id.text_view_widget);
    }

    /**
     * A new activity is built on each call, so no text or colour carries over from an earlier
     * note.
     */
    int pinNote(String text, int textColorPosition) {
        NoteConfigActivity screen = Robolectric.buildActivity(NoteConfigActivity.class).setup().get();
        screen.noteEditText.setText(text);
        AppRun.tap(screen.textColorGridView, textColorPosition);
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        screen.setWidget(null);
        AppRun.closeInterstitial();
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, NoteWidget.class));
        return ids[ids.length - 1];
    }

    @Test
    public void twoNotesKeepTheirOwnTextAndColoursAndAnEmptyNoteStaysEmpty() {
        int first = pinNote("Buy milk", 3);
        int second = pinNote("Call Anna", 7);
        // Empty text with the same colour position as the first note: it must stay empty and share
        // the first note's colour.
        int third = pinNote("", 3);
        assertEquals("Buy milk", noteView(first).getText().toString());
        assertEquals("Call Anna", noteView(second).getText().toString());
        assertEquals("", noteView(third).getText().toString());
        int firstColour = noteView(first).getCurrentTextColor();
        assertEquals(firstColour, noteView(third).getCurrentTextColor());
        // Positions 3 and 7 must give different colours, otherwise the per-widget colour check
        // would prove nothing.
        assertEquals(false, firstColour == noteView(second).getCurrentTextColor());

        // onUpdate draws each id again from what was saved for it
        int placed = shadowOf(manager).createWidget(NoteWidget.class, R.layout.widget_note);
        // commit writes synchronously, so the onUpdate call below already sees the value.
        context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putString("note_text_" + placed, "Saved").commit();
        new NoteWidget().onUpdate(context, manager, new int[]{placed, first});
        assertEquals("Saved", noteView(placed).getText().toString());
        assertEquals("Buy milk", noteView(first).getText().toString());
    }

    @Test
    public void launcherIdSavesTheNoteAndReturnsOk() {
        int id = shadowOf(manager).createWidget(NoteWidget.class, R.layout.widget_note);
        // With EXTRA_APPWIDGET_ID set, the screen configures that existing id instead of
        // requesting a pin.
        Intent launch = new Intent(context, NoteConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        NoteConfigActivity screen = Robolectric.buildActivity(NoteConfigActivity.class, launch).setup().get();
        screen.noteEditText.setText("Water plants");
        screen.setWidget(null);
        AppRun.closeInterstitial();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Water plants", noteView(id).getText().toString());
        // The note is stored under the id's own key as well as drawn on the widget.
        assertEquals("Water plants", context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getString("note_text_" + id, null));
    }
}
