// Stand-in for the ad kit's media downloader (not served): keeps the url of each finished download.
package com.belrorix.adkit.playback;

import com.belrorix.adkit.internal.X9;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdKitMediaDownloader {
    public final List<String> downloaded = new CopyOnWriteArrayList<>();

    public static void g(AdKitMediaDownloader downloader, String url, X9 result) {
        downloader.downloaded.add(url);
    }
}
