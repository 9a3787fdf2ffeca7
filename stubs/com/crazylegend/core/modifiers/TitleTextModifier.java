// Stand-in for the crazylegend picker's text modifier (not served): text, colour, style and alignment applied to a TextView.
package com.crazylegend.core.modifiers;

import android.widget.TextView;

import java.io.Serializable;

public class TitleTextModifier implements Serializable {
    /** Text styles, in the order of Typeface's style constants. */
    public enum b_2 { NORMAL, BOLD, ITALIC, BOLD_ITALIC }

    public String f;
    public Integer c;
    public b_2 l;
    /** A View.TEXT_ALIGNMENT_* value; 0 keeps the view's own. */
    public int m;

    public void a(TextView view) {
        if (f != null) view.setText(f);
        if (c != null) view.setTextColor(c);
        if (l != null) view.setTypeface(view.getTypeface(), l.ordinal());
        if (m != 0) view.setTextAlignment(m);
    }
}
