// Stand-in for the ad kit's HTTP request wrapper type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class wg {
    public static final class b_2 {
    }
}
