// Stand-in for the ad kit's config keys (not served), each with its default value.
package com.belrorix.adkit.config;

public enum AdKitCofConfiguration {
    COF_SYNC_INTERVAL_MINUTES(60L);

    public final long defaultValue;

    AdKitCofConfiguration(long defaultValue) {
        this.defaultValue = defaultValue;
    }
}
