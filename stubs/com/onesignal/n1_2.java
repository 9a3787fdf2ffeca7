// Stand-in for the OneSignal SDK (not served): the logger type its influence trackers are built
// with.
package com.onesignal;

public class n1_2 {
}
