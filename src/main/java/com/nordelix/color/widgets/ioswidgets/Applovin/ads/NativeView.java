/*
 * A layout that starts loading a native ad into itself as soon as it is constructed from XML.
 */
package com.nordelix.color.widgets.ioswidgets.Applovin.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.NativeAdHolder;

public class NativeView extends LinearLayout {

    public NativeAdHolder nativeAd;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadNativeAd();
    }

    public void loadNativeAd() {
        // The null check stops repeated calls from creating a second holder. A view that starts
        // gone or invisible gets no ad until loadNativeAd is called again once it is visible.
        if (getVisibility() == View.VISIBLE && nativeAd == null) {
            nativeAd = new NativeAdHolder(getContext(), this);
        }
    }
}
