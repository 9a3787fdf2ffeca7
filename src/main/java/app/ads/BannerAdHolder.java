/*
 * Creates a banner view for the given ad unit, attaches a BannerAdListener bound to this holder,
 * then starts loading; the listener later moves the view into container once an ad arrives.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;

public class BannerAdHolder {
    public MaxAdView adView;
    public Context context;
    public LinearLayout container;

    public BannerAdHolder(Context context, LinearLayout container, String adUnitId) {
        this.context = context;
        this.container = container;
        Log.d("bannerads", "BannerAdClass: ");
        adView = new MaxAdView(adUnitId, this.context);
        adView.setListener(new BannerAdListener(this));
        adView.loadAd();
    }
}
