// Stand-in for the crazylegend multi-picker's settings (not served): null arguments, or a set bit of mask, take the defaults.
package com.crazylegend.core.modifiers.base;

import com.crazylegend.core.modifiers.TitleTextModifier;
import com.crazylegend.core.modifiers.multi.SelectIconModifier;
import com.crazylegend.core.modifiers.single.ImageModifier;

import java.io.Serializable;

public class BaseMultiPickerModifier implements Serializable {
    /** The corner of a cell that holds its selection icon. */
    public enum Gravity { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    /** The done button's icon. */
    public final SelectIconModifier c;
    public final TitleTextModifier d;
    /** Selected and unselected icons. */
    public final SelectIconModifier e;
    public final SelectIconModifier f;
    public final Gravity g;
    public final ImageModifier h;
    /** The text shown when there are no images. */
    public final TitleTextModifier i;
    public final int spanCount;

    public BaseMultiPickerModifier(TitleTextModifier title, SelectIconModifier selected,
            SelectIconModifier unselected, ImageModifier image, int spanCount, Gravity gravity,
            TitleTextModifier noContent, SelectIconModifier done, int mask) {
        d = title != null ? title : new TitleTextModifier();
        e = selected != null ? selected : new SelectIconModifier();
        f = unselected != null ? unselected : new SelectIconModifier();
        h = image != null ? image : new ImageModifier();
        this.spanCount = (mask & 16) != 0 ? 3 : spanCount;
        g = gravity != null ? gravity : Gravity.TOP_RIGHT;
        i = noContent != null ? noContent : new TitleTextModifier();
        c = done != null ? done : new SelectIconModifier();
    }
}
