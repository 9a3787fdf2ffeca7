package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;

import callback.AdCallback;
import adconfig.AdUnitIds;
import dialog.AdShowHelper;

public class InterstitialAdManager {
    public AdShowHelper adShowHelper;
    public MaxInterstitialAd interstitialAd;
    public Context context;
    public int retryCount = 0;
    public AdCallback pendingCallback;

    public InterstitialAdManager(Context context) {
        this.context = context;
        adShowHelper = new AdShowHelper(context);
        // The context must be an Activity. Any other context fails this cast with
        // ClassCastException.
        interstitialAd = new MaxInterstitialAd(AdUnitIds.secondaryAdUnitId, (Activity) this.context);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * The callback is kept so the listener can call it once when the ad closes or fails. If no ad
     * is ready, it is called at once, so it must not be null.
     */
    public void showWhenReady(AdCallback pendingCallback) {
        this.pendingCallback = pendingCallback;
        if (interstitialAd.isReady()) {
            Log.d("interads", "showAds: ");
            // The helper is shown before showAd and dismissed in onAdDisplayed or onAdDisplayFailed.
            adShowHelper.show();
            interstitialAd.showAd();
        } else {
            this.pendingCallback = null;
            pendingCallback.onComplete();
        }
    }
}
