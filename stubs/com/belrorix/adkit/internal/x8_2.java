// Stand-in for the ad kit's filter input type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class x8_2 {
}
