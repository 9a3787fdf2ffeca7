// Stand-in for a Yandex Mobile Ads click handler (not served): keeps the last view clicked.
package com.yandex.mobile.ads.impl;

import android.view.View;
import java.util.List;

public final class pk {
    public View lastClickedView;

    public static void g(pk handler, ck ad, View adView, List assets, View view) {
        handler.lastClickedView = view;
    }
}
