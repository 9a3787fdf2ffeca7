// Stand-in for the crazylegend single-picker's settings (not served): null arguments take the defaults (mask marks them).
package com.crazylegend.core.modifiers.base;

import com.crazylegend.core.modifiers.TitleTextModifier;
import com.crazylegend.core.modifiers.single.ImageModifier;

import java.io.Serializable;

public class BaseSinglePickerModifier implements Serializable {
    public final TitleTextModifier c;
    public final ImageModifier d;
    /** The text shown when there are no images. */
    public final TitleTextModifier e;
    public final int spanCount;

    public BaseSinglePickerModifier(TitleTextModifier title, ImageModifier image,
            TitleTextModifier noContent, Integer spanCount, int mask) {
        c = title != null ? title : new TitleTextModifier();
        d = image != null ? image : new ImageModifier();
        e = noContent != null ? noContent : new TitleTextModifier();
        this.spanCount = spanCount != null ? spanCount : 3;
    }
}
