// Stand-in for the crazylegend picker's icon modifier (not served): an optional custom icon and tint for an ImageView.
package com.crazylegend.core.modifiers.multi;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import java.io.Serializable;

public class SelectIconModifier implements Serializable {
    /** A drawable to use instead of the default one, or null. */
    public Integer c;
    /** The icon's tint colour, or null for none. */
    public Integer i;

    public void a(ImageView view, int icon) {
        view.setImageResource(icon);
        if (i != null) ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(i));
    }
}
