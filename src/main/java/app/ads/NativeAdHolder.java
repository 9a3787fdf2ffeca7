/*
 * Shows a placeholder layout in container, then loads one native ad into a view built from the
 * native_big layout; NativeAdListener later swaps the placeholder for that view and stores the ad
 * in nativeAd.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.nordelix.color.widgets.ioswidgets.R;

import adconfig.AdUnitIds;

public class NativeAdHolder {

    public MaxAd nativeAd;
    public Context context;
    public MaxNativeAdLoader adLoader;
    public LinearLayout container;

    public NativeAdHolder(Context context, LinearLayout container) {
        this.context=context;
        this.container=container;
        //start shimmer
        View shimmer = LayoutInflater.from(this.context).inflate(R.layout.native_big_shimmer,null);
        this.container.removeAllViews();
        this.container.addView(shimmer);
        adLoader = new MaxNativeAdLoader(AdUnitIds.extraAdUnitId,this.context);
        adLoader.setRevenueListener(AdapterDispatcher.DEFAULT);
        // Both listeners are set before loadAd so the callbacks of this load reach them.
        adLoader.setNativeAdListener(new NativeAdListener(this));
        // Each id must exist in native_big; the binder tells the loader which view gets the title,
        // body, icon, media and call-to-action.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_big)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        adLoader.loadAd(new MaxNativeAdView(binder,this.context));
    }
}
