// Stand-in for the ad kit's config reader type (not served); only passed along, no member is used.
package com.belrorix.adkit.internal;

public class y8_2 {
}
