// Stand-in for the ad kit's result wrapper type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class z2_2 {
}
