// Stand-in for the ad kit's media request type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class j0_2 {
}
