// Stand-in for the ad kit's slot types (not served).
package com.belrorix.adkit.external;

public enum AdKitSlotType {
    BANNER, INTERSTITIAL, REWARDED
}
