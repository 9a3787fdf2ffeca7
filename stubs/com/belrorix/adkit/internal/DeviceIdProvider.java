// Stand-in for the ad kit's device id source (not served): one random id per provider.
package com.belrorix.adkit.internal;

import java.util.UUID;

public class DeviceIdProvider {
    private final String deviceId = UUID.randomUUID().toString();

    public String getDeviceId() {
        return deviceId;
    }
}
