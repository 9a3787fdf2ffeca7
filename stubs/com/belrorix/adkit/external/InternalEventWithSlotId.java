// Stand-in for the ad kit's event-with-slot wrapper (not served).
package com.belrorix.adkit.external;

public final class InternalEventWithSlotId {
    private final String slotId;

    public InternalEventWithSlotId(SnapAdKitEvent event, String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
