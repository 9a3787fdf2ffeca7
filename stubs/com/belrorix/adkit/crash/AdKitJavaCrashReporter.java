// Stand-in for the ad kit's crash reporter (not served): keeps the crashes reported.
package com.belrorix.adkit.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdKitJavaCrashReporter {
    public final List<Object> reported = new CopyOnWriteArrayList<>();

    public static Object a(AdKitJavaCrashReporter reporter, JavaCrashData crash, Boolean sent) {
        if (sent) {
            reporter.reported.add(crash);
        }
        return sent;
    }

    public static Object b(AdKitJavaCrashReporter reporter, List crashes) {
        reporter.reported.addAll(crashes);
        return crashes;
    }
}
