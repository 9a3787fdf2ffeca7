// Stand-in for AppLovin MAX's interstitial (not served): a load makes it ready; showing it opens
// a plain "Ad" dialog and reports it displayed, and closing the dialog reports it hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxInterstitialAd {
    public final String adUnitId;
    public final Activity activity;
    public MaxAdViewAdListener listener;
    public boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(new MaxAd(adUnitId));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows even if no load happened, in a plain Dialog; the SDK presents its own full-screen ad
     * instead.
     */
    public void showAd() {
        ready = false;
        MaxAd ad = new MaxAd(adUnitId);
        Dialog dialog = new Dialog(activity);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setMinHeight(400);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(dismissed -> listener.onAdHidden(ad));
        dialog.show();
        listener.onAdDisplayed(ad);
    }
}
