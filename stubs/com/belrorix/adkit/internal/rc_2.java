// Stand-in for the ad kit's one-argument function type (not served).
package com.belrorix.adkit.internal;

public interface rc_2 {
    Object a_6(Object value) throws Exception;
}
