// Stand-in for the ad kit's entry point (not served): passes a loaded ad on.
package com.belrorix.adkit.core;

import com.belrorix.adkit.external.AdKitAdEntity;

public final class SnapAdKit {
    public static Object i(AdKitAdEntity ad) {
        return ad;
    }
}
