// Stand-in for the ad kit's public event base type (not served).
package com.belrorix.adkit.external;

public abstract class SnapAdKitEvent {
}
