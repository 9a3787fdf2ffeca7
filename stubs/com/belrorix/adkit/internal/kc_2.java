// Stand-in for the ad kit's value codec type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class kc_2 {
}
