// Stand-in for the ad kit's ad format details (not served).
package com.belrorix.adkit.internal;

public final class AdFormatInfo {
    private final String formatType;
    private final String formatName;
    private final String formatValue;
    private final String formatExtra;

    public AdFormatInfo(String formatType, String formatName, String formatValue, String formatExtra) {
        this.formatType = formatType;
        this.formatName = formatName;
        this.formatValue = formatValue;
        this.formatExtra = formatExtra;
    }

    // Kotlin default-argument constructor: the fields whose mask bit is set stay null.
    public AdFormatInfo(String formatType, String formatName, String formatValue, String formatExtra, int mask, Object marker) {
        this((mask & 1) != 0 ? null : formatType, (mask & 2) != 0 ? null : formatName, (mask & 4) != 0 ? null : formatValue, (mask & 8) != 0 ? null : formatExtra);
    }

    public String getFormatValue() {
        return formatValue;
    }
}
