// Stand-in for the ad kit's track builder (not served): builds the track of the entries recorded for the ad.
package com.belrorix.adkit.adtrack;

import com.belrorix.adkit.internal.AdAdditionalFormatType;
import com.belrorix.adkit.internal.AdContext;
import com.belrorix.adkit.internal.AdEntityPayload;
import com.belrorix.adkit.internal.AdTrackRequest;
import com.belrorix.adkit.internal.EntityProps;
import io.reactivex.Single;
import java.util.ArrayList;

public class AdKitTrackFactory {
    public Single<AdTrackRequest> buildAdditionalFormatAdTrackInfo(AdContext adContext, EntityProps entityProps, AdAdditionalFormatType formatType, AdEntityPayload payload, boolean isActionTrack) {
        return Single.fromCallable(() -> new AdTrackRequest(new ArrayList<>(adContext.trackEntries), entityProps.getAdType()));
    }
}
