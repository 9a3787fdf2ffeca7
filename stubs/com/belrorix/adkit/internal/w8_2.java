// Stand-in for the ad kit's parsed value type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class w8_2 {
}
