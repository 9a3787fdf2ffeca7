// Stand-in for the ad kit's in-ad URL bar (not served): keeps the last view clicked in it.
package com.belrorix.adkit.ui;

import android.view.View;

public class URLBar {
    public View lastClickedView;

    public static void a(URLBar bar, View view) {
        bar.lastClickedView = view;
    }
}
