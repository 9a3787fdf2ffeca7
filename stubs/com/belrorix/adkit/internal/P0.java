// Stand-in for the ad kit's store handle type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class P0 {
}
