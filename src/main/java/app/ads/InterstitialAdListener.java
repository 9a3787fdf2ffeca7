/*
 * Handles interstitial events for one InterstitialAdManager by changing its shared fields. A
 * successful load resets retryCount; a close or display failure runs the pending callback once,
 * clears it and reloads at once, while a load failure does the same but reloads after a delay that
 * doubles per attempt. Display and display failure dismiss the adShowHelper that showWhenReady
 * showed.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public class InterstitialAdListener implements MaxAdViewAdListener {

    public final InterstitialAdManager owner;

    public InterstitialAdListener(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd maxAd) {

        Log.d("interads", "onAdLoaded: ");
        // Resetting here makes the next failure wait 2 seconds again instead of continuing the
        // backoff.
        owner.retryCount = 0;
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd maxAd) {
        Log.d("interads", "onAdDisplayed: ");
        owner.adShowHelper.dismiss();

    }

    @Override
    public void onAdHidden(@NonNull MaxAd maxAd) {
        Log.d("interads", "onAdHidden: ");
        // Clearing the field after the call keeps a later event from running the same callback
        // twice.
        if (owner.pendingCallback != null) owner.pendingCallback.onComplete();
        owner.pendingCallback = null;
        owner.interstitialAd.loadAd();

    }

    @Override
    public void onAdClicked(@NonNull MaxAd maxAd) {
        Log.d("interads", "onAdClicked: ");
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
        Log.d("interads", "retryAttempt "+owner.retryCount+" onError: " + maxError);
        if (owner.pendingCallback != null) owner.pendingCallback.onComplete();
        owner.pendingCallback = null;
        // exponential backoff, the exponent is capped at 6
        final int maxRetryExponent = 6;
        int attempt = ++owner.retryCount;
        // Worked delays: attempt 1 waits 2 s, attempt 2 waits 4 s, attempt 3 waits 8 s, and
        // attempt 6 onward waits 64 s.
        long retryDelayInMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(maxRetryExponent, attempt)));
        // The no-argument Handler binds to the current thread's Looper, so this callback must
        // arrive on a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            owner.interstitialAd.loadAd();
        }, retryDelayInMillis);
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        Log.d("interads", "onError: " + maxError);
        owner.adShowHelper.dismiss();
        if (owner.pendingCallback != null) owner.pendingCallback.onComplete();
        owner.pendingCallback = null;
        owner.interstitialAd.loadAd();
    }

    @Override
    public void onAdCollapsed(@NonNull MaxAd maxAd) {
        Log.d("interads", "onAdCollapsed: ");
    }

    @Override
    public void onAdExpanded(@NonNull MaxAd maxAd) {
        Log.d("interads", "onAdExpanded: ");
    }


}
