// Stand-in for the ad kit's crash uploader (not served): keeps the records uploaded.
package com.belrorix.adkit.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdKitSnapAirCrashUploader {
    public final List<Object> uploaded = new CopyOnWriteArrayList<>();

    public static Object b(AdKitSnapAirCrashUploader uploader, Object record) {
        uploader.uploaded.add(record);
        return record;
    }
}
