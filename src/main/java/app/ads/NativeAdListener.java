/*
 * Receives native ad events for one NativeAdHolder; a loaded ad replaces the container's contents,
 * while clicks and failures are only logged.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class NativeAdListener extends MaxNativeAdListener {

    public final NativeAdHolder owner;

    public NativeAdListener(NativeAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, @NonNull MaxAd maxAd) {
        super.onNativeAdLoaded(maxNativeAdView, maxAd);
        Log.d("nativeads", "onNativeAdLoaded: ");
        // Destroying the previous ad through the same loader before replacing it leaves only the
        // newest ad held; the first load skips this because nativeAd starts null.
        if (owner.nativeAd != null) {
            owner.adLoader.destroy(owner.nativeAd);
        }
        owner.nativeAd = maxAd;
        owner.container.removeAllViews();
        owner.container.addView(maxNativeAdView);
    }

    @Override
    public void onNativeAdClicked(@NonNull MaxAd maxAd) {
        super.onNativeAdClicked(maxAd);
        Log.d("nativeads", "onNativeAdClicked: ");
    }

    @Override
    public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
        super.onNativeAdLoadFailed(adUnitId, maxError);
        // Nothing is retried on failure, so the placeholder from NativeAdHolder stays in the
        // container.
        Log.d("nativeads", "onNativeAdLoadFailed: error "+maxError);
    }



}
