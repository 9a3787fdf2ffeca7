// Stand-in for the ad kit's media crypto marker type (not served).
package com.belrorix.adkit.internal;

public interface bb_2 {
}
