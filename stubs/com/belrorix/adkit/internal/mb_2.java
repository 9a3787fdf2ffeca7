// Stand-in for the ad kit's media extractor type (not served).
package com.belrorix.adkit.internal;

public interface mb_2 {
}
