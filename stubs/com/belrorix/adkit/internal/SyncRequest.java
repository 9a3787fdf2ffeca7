// Stand-in for the ad kit's config sync request (not served).
package com.belrorix.adkit.internal;

public final class SyncRequest {
    public final String deviceId;

    private SyncRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public static SyncRequest of(String deviceId) {
        return new SyncRequest(deviceId);
    }
}
