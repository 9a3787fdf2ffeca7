// Stand-in for the ad kit's media download type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class y2_2 {
}
