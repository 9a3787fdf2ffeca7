// Stand-in for the ad kit's value wrapper type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class Pf {
}
