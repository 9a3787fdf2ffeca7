// Stand-in for the ad kit's task type run by its actions (not served).
package com.belrorix.adkit.internal;

public interface M extends Runnable {
}
