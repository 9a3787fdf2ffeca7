// Stand-in for the ad kit's network result type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class a0_2 {
}
