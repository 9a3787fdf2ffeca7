// Stand-in for the OneSignal SDK (not served): the data source / clock type its influence
// trackers are built with.
package com.onesignal;

public class i0_2 {
}
