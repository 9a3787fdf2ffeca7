/*
 * Applies a newly picked header color on the note configuration screen. It stores the ColorValue
 * on the activity and paints the header layout with a rectangle drawable. A gradient color becomes
 * a top-left to bottom-right blend of the primary and secondary colors, and any other color fills
 * the shape with the primary color alone. Picker selections are forwarded to the activity's
 * selected tab.
 */
package widget;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import colors.ColorCallback;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.Note.NoteConfigActivity;

import java.util.Objects;

import app.widget2.ColorValue;
import app.widget2.PickerItem;

import app.widget.WidgetUtils;

public final class WidgetBackgroundUpdater implements ColorCallback, PickerItem.OnValueSelectedListener {
    public final NoteConfigActivity activity;

    public WidgetBackgroundUpdater(NoteConfigActivity activity) {
        this.activity = activity;
    }

    @Override // colors.ColorCallback
    public void onThemeChanged(ColorValue colorValue) {
        NoteConfigActivity noteConfigActivity = this.activity;
        // The color is stored on the activity because NoteWidgetUpdater later reads headerColor
        // when it renders and saves the widget.
        noteConfigActivity.headerColor = colorValue;
        LinearLayout headerLayout = noteConfigActivity.headerLayout;
        // A null color throws NullPointerException here, after headerColor has already been
        // assigned.
        Objects.requireNonNull(colorValue);
        GradientDrawable drawable = new GradientDrawable();
        // The radii are x,y pairs for top-left, top-right, bottom-right
        // and bottom-left, giving 20 dp on the top corners and 0 below.
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Only the top corners are rounded.
        drawable.setCornerRadii(new float[]{WidgetUtils.dpToPx(noteConfigActivity, 20), WidgetUtils.dpToPx(noteConfigActivity, 20),
                WidgetUtils.dpToPx(noteConfigActivity, 20), WidgetUtils.dpToPx(noteConfigActivity, 20),
                WidgetUtils.dpToPx(noteConfigActivity, 0), WidgetUtils.dpToPx(noteConfigActivity, 0),
                WidgetUtils.dpToPx(noteConfigActivity, 0), WidgetUtils.dpToPx(noteConfigActivity, 0)});
        // Only gradient values use the secondary color, and the orientation matters only when two
        // colors are set.
        if (colorValue.isGradient) {
            drawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            drawable.setColors(new int[]{colorValue.primaryColorInt(), colorValue.secondaryColorInt()});
        } else {
            drawable.setColor(colorValue.primaryColorInt());
        }
        // A new drawable is built on each call, so no drawable state is shared between color
        // changes.
        headerLayout.setBackground(drawable);
    }

    @Override // app.widget2.PickerItem.OnValueSelectedListener
    public void onValueSelected(int tab) {
        // The picker's selected index is passed on unchanged.
        this.activity.setSelectedTab(tab);
    }
}
