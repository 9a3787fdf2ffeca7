// Stand-in for the ad kit's version-name function type (not served).
package com.belrorix.adkit.internal;

public interface c5_2 {
    String a(R8 version);
}
