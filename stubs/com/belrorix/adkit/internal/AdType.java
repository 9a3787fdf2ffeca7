// Stand-in for the ad kit's ad types (not served).
package com.belrorix.adkit.internal;

public enum AdType {
    APP_INSTALL, REMOTE_WEBPAGE
}
