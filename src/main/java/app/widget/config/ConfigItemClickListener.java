/*
 * Handles item clicks in the setup screens' lists, with kind choosing the screen. Kind 0 treats
 * target as a ClockConfigActivity and selects the style at the clicked position of its style
 * adapter; any other kind treats it as a MotivationConfigActivity and sets the quote at that
 * position of QuoteAdapter.quotes.
 */
package app.widget.config;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;

import app.ui.picker.QuoteAdapter;

import java.util.Objects;

public final class ConfigItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Kept as Object and cast on every click, so the activity passed in must match kind or the
     * click throws ClassCastException.
     */
    public final Object target;

    public ConfigItemClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                ClockConfigActivity clockConfigActivity = (ClockConfigActivity) this.target;
                // The position indexes straight into the styles array, so the list must show those
                // styles in the same order; a position past the array's end throws
                // ArrayIndexOutOfBoundsException.
                clockConfigActivity.selectClockStyle(clockConfigActivity.styleAdapter.styles[position]);
                return;
            default:
                MotivationConfigActivity motivationConfigActivity = (MotivationConfigActivity) this.target;
                Objects.requireNonNull(motivationConfigActivity);
                // Reads the static quotes array, so the list's positions must line up with that
                // array's order.
                motivationConfigActivity.setQuote(QuoteAdapter.quotes[position]);
                return;
        }
    }
}
