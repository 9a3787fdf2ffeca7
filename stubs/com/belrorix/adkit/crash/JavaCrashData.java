// Stand-in for the ad kit's crash data type (not served); only passed along.
package com.belrorix.adkit.crash;

public class JavaCrashData {
}
