// Stand-in for the ad kit's stored record type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class a2_2 {
}
