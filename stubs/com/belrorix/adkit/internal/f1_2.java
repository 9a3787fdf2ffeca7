// Stand-in for the ad kit's ad response type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class f1_2 {
}
