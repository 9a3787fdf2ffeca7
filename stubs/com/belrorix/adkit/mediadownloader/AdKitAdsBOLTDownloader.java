// Stand-in for the ad kit's media downloader step (not served): passes the download result on.
package com.belrorix.adkit.mediadownloader;

import com.belrorix.adkit.internal.Ei;

public final class AdKitAdsBOLTDownloader {
    public static Object c(Ei result) {
        return result;
    }
}
