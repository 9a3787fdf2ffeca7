// Stand-in for the ad kit's ad repository interface (not served).
package com.belrorix.adkit.repository;

import com.belrorix.adkit.external.AdKitAdEntity;

public interface AdKitRepository {
    AdKitAdEntity getCurrentlyPlayingAd();

    String getCurrentlyPlayingSlotID();
}
