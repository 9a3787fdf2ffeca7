/*
 * Handles events for one BannerAdHolder, reading its container, adView and context: a loaded ad
 * replaces the container's contents with the banner view, and a failed load starts a new load at
 * once.
 */
package app.ads;

import app.widget.WidgetUtils;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerAdListener implements MaxAdViewAdListener {

    public final BannerAdHolder owner;

    public BannerAdListener(BannerAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd maxAd) {
        Log.d("bannerads", "onAdLoaded: ");
        // Clearing first means a second onAdLoaded does not add adView again, since addView throws
        // IllegalStateException for a view that already has a parent.
        owner.container.removeAllViews();
        owner.container.addView(owner.adView);
        // Sets the container to full width and to a height of 50 converted by
        // WidgetUtils.getPixelSize, replacing whatever layout params it had.
        owner.container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                WidgetUtils.getPixelSize(owner.context,50))
        );
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
        Log.d("bannerads", "onAdLoadFailed: ");
        // Each failure starts another load immediately, with no delay between tries.
        owner.adView.loadAd();
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(@NonNull MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(@NonNull MaxAd maxAd) {
        Log.d("bannerads", "onAdClicked: ");
    }

    @Override
    public void onAdCollapsed(@NonNull MaxAd maxAd) {
        Log.d("bannerads", "onAdCollapsed: ");
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        Log.d("bannerads", "onAdDisplayFailed: ");
    }

    @Override
    public void onAdExpanded(@NonNull MaxAd maxAd) {
        Log.d("bannerads", "onAdExpanded: ");
    }
}
