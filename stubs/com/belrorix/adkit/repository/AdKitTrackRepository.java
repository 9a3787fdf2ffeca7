// Stand-in for the ad kit's track repository interface (not served).
package com.belrorix.adkit.repository;

import io.reactivex.Single;

public interface AdKitTrackRepository {
    Single<Boolean> fireActionTrackForBanner(boolean isActionTrack);
}
