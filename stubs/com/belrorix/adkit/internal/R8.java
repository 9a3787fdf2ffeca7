// Stand-in for the ad kit's version info type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class R8 {
}
