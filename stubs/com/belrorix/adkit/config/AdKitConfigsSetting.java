// Stand-in for the ad kit's config settings (not served): keeps the values that are set.
package com.belrorix.adkit.config;

public class AdKitConfigsSetting {
    public String appId = "";
    public boolean cofEnabledLogAppId;
    public boolean logCountry;
    public String cofInitUrl;
    public String cofRegisterUrl;
    public String cofServeUrl;
    public String cofTrackUrl;
    public boolean overrideInitUrl;
    public boolean overrideRegisterUrl;
    public boolean overrideServeUrl;
    public boolean overrideTrackUrl;

    public String getAppId() {
        return appId;
    }

    public boolean getCofEnabledLogAppId() {
        return cofEnabledLogAppId;
    }

    public boolean shouldLogCountry() {
        return logCountry;
    }

    public String getCofInitUrl() {
        return cofInitUrl;
    }

    public String getCofRegisterUrl() {
        return cofRegisterUrl;
    }

    public String getCofServeUrl() {
        return cofServeUrl;
    }

    public String getCofTrackUrl() {
        return cofTrackUrl;
    }

    public boolean shouldOverrideInitUrl() {
        return overrideInitUrl;
    }

    public boolean shouldOverrideRegisterUrl() {
        return overrideRegisterUrl;
    }

    public boolean shouldOverrideServeUrl() {
        return overrideServeUrl;
    }

    public boolean shouldOverrideTrackUrl() {
        return overrideTrackUrl;
    }
}
