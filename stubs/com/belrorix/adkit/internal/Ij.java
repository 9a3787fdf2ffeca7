// Stand-in for the ad kit's predicate type (not served).
package com.belrorix.adkit.internal;

public interface Ij {
    boolean a(Object value);
}
