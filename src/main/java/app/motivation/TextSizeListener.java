/*
 * Applies the slider's value to the quote preview and to the size the activity keeps.
 */
package app.motivation;

import com.google.android.material.slider.RangeSlider;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;

/**
 * The text size slider: the quote preview takes the size, in sp, and it is kept for saving.
 */
public class TextSizeListener implements RangeSlider.OnChangeListener {
    public final MotivationConfigActivity activity;

    public TextSizeListener(MotivationConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        // fromUser is ignored, so values set by code also reach the preview; each reported drag
        // step updates the preview live.
        activity.textSize = value;
        activity.quoteText.setTextSize(value);
    }
}
