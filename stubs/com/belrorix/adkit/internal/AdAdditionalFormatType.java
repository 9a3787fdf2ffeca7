// Stand-in for the ad kit's additional ad formats (not served).
package com.belrorix.adkit.internal;

public enum AdAdditionalFormatType {
    BANNER
}
