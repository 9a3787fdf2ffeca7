/*
 * A test HTTP client that logs traffic into the AdKitNetworkTestValidator singleton. Each request
 * is added before it is sent, and each successful response is added when it arrives. Everything
 * else is delegated to the base client, and retry returns the call as given.
 */
package com.belrorix.adkit.network;

import com.belrorix.adkit.internal.AdKitLogger;
import com.belrorix.adkit.internal.AdRequest;
import com.belrorix.adkit.internal.AdResponse;
import com.belrorix.adkit.internal.BaseHttpClient;
import com.belrorix.adkit.internal.HttpClientContext;
import com.belrorix.adkit.internal.HttpClientTracker;
import com.belrorix.adkit.internal.HttpRequestBuilder;
import com.belrorix.adkit.internal.HttpResponseHandler;
import com.belrorix.adkit.internal.NetworkConfig;
import com.belrorix.adkit.internal.RequestType;
import com.belrorix.adkit.internal.ResponseData;
import com.belrorix.adkit.internal.RetryPolicy;
import com.belrorix.adkit.internal.SchedulersProvider;
import com.belrorix.adkit.internal.Zk;
import com.belrorix.adkit.internal.ak;

import io.reactivex.Single;
import okhttp3.ResponseBody;

public final class TestHttpClient extends BaseHttpClient {
    public TestHttpClient(ak<ResponseData> responseData, HttpClientContext clientContext, ak<NetworkConfig> networkConfig, HttpRequestBuilder requestBuilder, HttpResponseHandler responseHandler, HttpClientTracker clientTracker, SchedulersProvider schedulers, AdKitLogger logger) {
        super(responseData, clientContext, networkConfig, requestBuilder, responseHandler, clientTracker, schedulers, logger);
    }

    public static void recordResponseCallback(AdResponse response) {
        recordResponse(response);
    }

    private static final void recordResponse(AdResponse response) {
        AdKitNetworkTestValidator.INSTANCE.addResponse(response);
    }

    @Override
    public Single<AdResponse> issueRequest(AdRequest adRequest, int attempt) {
        // The request is recorded before the call is made, so it appears in the validator even
        // when the call later fails.
        AdKitNetworkTestValidator.INSTANCE.addRequest(adRequest);
        // Only successful responses are recorded; errors add nothing, so the validator can hold
        // more requests than responses.
        return super.issueRequest(adRequest, attempt).doOnSuccess(response -> {
            recordResponseCallback(response);
        });
    }

    @Override
    public Single<Zk<ResponseBody>> retry(RequestType requestType, RetryPolicy retryPolicy, int attempt, Single<Zk<ResponseBody>> call) {
        // Returning the call untouched means a failed request is not repeated, whatever the policy
        // or attempt number.
        return call;
    }
}
