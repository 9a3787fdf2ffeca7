// Stand-in for the ad kit's parsed response type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class p8_2 {
}
