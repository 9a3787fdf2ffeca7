/*
 * A layout, declared from XML, that serves as the container for a banner ad; loadAd hands the view
 * and its ad unit id to a new holder.
 */
package com.nordelix.color.widgets.ioswidgets.Applovin.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ads.BannerAdHolder;

public class BannerView extends LinearLayout {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(String adUnitId) {
        new BannerAdHolder(getContext(), this, adUnitId);
    }
}
