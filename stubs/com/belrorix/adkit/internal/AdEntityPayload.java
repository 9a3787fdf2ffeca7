// Stand-in for the ad kit's ad payload (not served); only its format info is used.
package com.belrorix.adkit.internal;

public final class AdEntityPayload {
    public final AdFormatInfo formatInfo;

    // Kotlin default-argument constructor; the other fields are left at their defaults.
    public AdEntityPayload(AdFormatInfo formatInfo, Object p1, boolean p2, Object p3, Object p4, boolean p5, boolean p6, Object p7, int mask, Object marker) {
        this.formatInfo = formatInfo;
    }
}
