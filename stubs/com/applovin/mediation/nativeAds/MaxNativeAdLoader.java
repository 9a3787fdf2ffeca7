// Stand-in for AppLovin MAX's native ad loader (not served): a load fills the view's title, body
// and button with a plain placeholder ad and reports it loaded on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    public final String adUnitId;
    public MaxAdRevenueListener revenueListener;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads no ad: it sets fixed text and always reports loaded, unlike AppLovin MAX, which
     * fetches one and may report failure.
     */
    public void loadAd(MaxNativeAdView view) {
        ((TextView) view.findViewById(view.binder.titleTextViewId)).setText("Sponsored");
        ((TextView) view.findViewById(view.binder.bodyTextViewId)).setText("A placeholder ad");
        ((TextView) view.findViewById(view.binder.callToActionButtonId)).setText("Open");
        MaxAd ad = new MaxAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(view, ad));
    }

    public void destroy(MaxAd ad) {
    }
}
