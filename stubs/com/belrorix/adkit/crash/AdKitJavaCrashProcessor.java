// Stand-in for the ad kit's crash processor (not served): keeps the last crash it got.
package com.belrorix.adkit.crash;

import com.belrorix.adkit.internal.Ei;

public final class AdKitJavaCrashProcessor {
    public Object last;

    public static Object b(AdKitJavaCrashProcessor processor, Ei result) {
        processor.last = result;
        return result;
    }

    public static Object d(AdKitJavaCrashProcessor processor, JavaCrashData crash) {
        processor.last = crash;
        return crash;
    }
}
