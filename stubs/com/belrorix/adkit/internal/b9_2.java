// Stand-in for the ad kit's decoder counters type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class b9_2 {
}
