// Stand-in for the ad kit's ad repository (not served): keeps the ad playing and its slot.
package com.belrorix.adkit.repository;

import com.belrorix.adkit.external.AdKitAdEntity;

public class AdKitRepositoryImpl implements AdKitRepository {
    public volatile AdKitAdEntity currentlyPlayingAd;
    public volatile String currentlyPlayingSlotId;

    @Override
    public AdKitAdEntity getCurrentlyPlayingAd() {
        return currentlyPlayingAd;
    }

    @Override
    public String getCurrentlyPlayingSlotID() {
        return currentlyPlayingSlotId;
    }

    // Action run when the ad stops playing.
    public static void a(AdKitRepositoryImpl repository) {
        repository.currentlyPlayingAd = null;
        repository.currentlyPlayingSlotId = null;
    }
}
