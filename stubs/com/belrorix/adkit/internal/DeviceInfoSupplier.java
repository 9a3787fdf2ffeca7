// Stand-in for the ad kit's device info source (not served).
package com.belrorix.adkit.internal;

import java.util.Locale;

public class DeviceInfoSupplier {
    public String getLocaleCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
