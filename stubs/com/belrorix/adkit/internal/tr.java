// Stand-in for the ad kit's video render listener (not served).
package com.belrorix.adkit.internal;

public interface tr {
}
