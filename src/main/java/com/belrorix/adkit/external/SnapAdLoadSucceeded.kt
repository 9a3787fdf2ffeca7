/*
 * Event that carries a slot id, which may be null, and a slot type.
 */
package com.belrorix.adkit.external

data class SnapAdLoadSucceeded(val slotId: String?, val slotType: AdKitSlotType) : SnapAdKitEvent()
