// Stand-in for the ad kit's request wrapper type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class T5 {
    public static final class a_2 {
    }
}
