// Stand-in for the ad kit's provider type (not served).
package com.belrorix.adkit.internal;

public interface bp {
    Object get();
}
