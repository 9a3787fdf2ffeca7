// Stand-in for the ad kit's ad slot (not served): its id and type.
package com.belrorix.adkit.external;

public final class SnapAdKitSlot {
    public final String slotId;
    public final AdKitSlotType slotType;

    public SnapAdKitSlot(String slotId, AdKitSlotType slotType) {
        this.slotId = slotId;
        this.slotType = slotType;
    }
}
