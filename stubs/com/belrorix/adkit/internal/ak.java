// Stand-in for the ad kit's injected provider type (not served).
package com.belrorix.adkit.internal;

public interface ak<T> {
    T get();
}
