// Stand-in for the crazylegend image picker's cursor row model (not served): a picked-or-not flag and the row's content Uri.
package com.crazylegend.core.dto;

import android.net.Uri;

public abstract class BaseCursorModel {
    /** Whether the row is selected in the picker. */
    public boolean l;

    /** The row's content Uri. */
    public abstract Uri d();
}
