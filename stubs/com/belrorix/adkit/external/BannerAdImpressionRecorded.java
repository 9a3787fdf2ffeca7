// Stand-in for the ad kit's banner impression event (not served).
package com.belrorix.adkit.external;

public final class BannerAdImpressionRecorded extends SnapAdKitEvent {
    public static final BannerAdImpressionRecorded INSTANCE = new BannerAdImpressionRecorded();

    private BannerAdImpressionRecorded() {
    }
}
