// Stand-in for the ad kit's ad entity properties (not served).
package com.belrorix.adkit.internal;

public final class EntityProps {
    private final AdType adType;
    private final AdFormatInfo formatDetails;

    public EntityProps(AdType adType, AdFormatInfo formatDetails) {
        this.adType = adType;
        this.formatDetails = formatDetails;
    }

    public AdType getAdType() {
        return adType;
    }

    public AdFormatInfo getFormatDetails() {
        return formatDetails;
    }
}
