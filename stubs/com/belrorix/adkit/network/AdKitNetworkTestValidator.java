// Stand-in for the ad kit's network test recorder (not served): keeps every request and response.
package com.belrorix.adkit.network;

import com.belrorix.adkit.internal.AdRequest;
import com.belrorix.adkit.internal.AdResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdKitNetworkTestValidator {
    public static final AdKitNetworkTestValidator INSTANCE = new AdKitNetworkTestValidator();
    public final List<AdRequest> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<AdResponse> responses = Collections.synchronizedList(new ArrayList<>());

    private AdKitNetworkTestValidator() {
    }

    public void addRequest(AdRequest request) {
        requests.add(request);
    }

    public void addResponse(AdResponse response) {
        responses.add(response);
    }
}
