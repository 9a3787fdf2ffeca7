// Stand-in for the ad kit's event-with-slot wrapper (not served).
package com.belrorix.adkit.external;

public final class InternalEventWithSlotId {
    private final SnapAdKitEvent event;
    private final String slotId;

    public InternalEventWithSlotId(SnapAdKitEvent event, String slotId) {
        this.event = event;
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
