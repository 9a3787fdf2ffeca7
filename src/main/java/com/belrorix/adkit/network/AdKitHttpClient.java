/*
 * Sends ad requests through the base HTTP client after rewriting the URL from configuration, then
 * records failures as metric counters. issueRequest runs modifyUrl, logs the final URL and
 * delegates. It then taps the result: an unsuccessful response adds an ADKIT_REQUEST_FAIL counter,
 * and a thrown error adds an ADKIT_REQUEST_ERROR counter. Both counters carry the request type and
 * status, and, when configuration allows, the app id and the locale country. The public static
 * callbacks only forward to private instance methods, and retry is a pass-through, so each call is
 * made once.
 */
package com.belrorix.adkit.network;

import com.belrorix.adkit.config.AdKitConfigsSetting;
import com.belrorix.adkit.internal.AdKitLogger;
import com.belrorix.adkit.internal.AdRequest;
import com.belrorix.adkit.internal.AdResponse;
import com.belrorix.adkit.internal.BaseHttpClient;
import com.belrorix.adkit.internal.DeviceInfoSupplier;
import com.belrorix.adkit.internal.GrapheneLiteMetrics;
import com.belrorix.adkit.internal.HttpClientContext;
import com.belrorix.adkit.internal.HttpClientTracker;
import com.belrorix.adkit.internal.HttpRequestBuilder;
import com.belrorix.adkit.internal.HttpResponseHandler;
import com.belrorix.adkit.internal.MetricEvent;
import com.belrorix.adkit.internal.NetworkConfig;
import com.belrorix.adkit.internal.RequestType;
import com.belrorix.adkit.internal.ResponseData;
import com.belrorix.adkit.internal.RetryPolicy;
import com.belrorix.adkit.internal.SchedulersProvider;
import com.belrorix.adkit.internal.Zk;
import com.belrorix.adkit.internal.ak;
import com.belrorix.adkit.internal.ld;
import com.belrorix.adkit.metric.AdKitMetrics;

import io.reactivex.Single;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class AdKitHttpClient extends BaseHttpClient {
    /**
     * Supplies the per-type URL overrides and the flags that decide whether app_id and country
     * dimensions are added.
     */
    private final AdKitConfigsSetting configsSetting;
    private final DeviceInfoSupplier deviceInfoSupplierApi;
    private final GrapheneLiteMetrics grapheneLite;
    private final AdKitLogger logger;

    public AdKitHttpClient(ak<ResponseData> responseData, HttpClientContext clientContext, ak<NetworkConfig> networkConfig, HttpRequestBuilder requestBuilder, HttpResponseHandler responseHandler, HttpClientTracker clientTracker, SchedulersProvider schedulers, AdKitLogger adKitLogger, AdKitConfigsSetting adKitConfigsSetting, DeviceInfoSupplier deviceInfoSupplier, GrapheneLiteMetrics grapheneLite) {
        super(responseData, clientContext, networkConfig, requestBuilder, responseHandler, clientTracker, schedulers, adKitLogger);
        this.logger = adKitLogger;
        this.configsSetting = adKitConfigsSetting;
        this.deviceInfoSupplierApi = deviceInfoSupplier;
        this.grapheneLite = grapheneLite;
    }

    /**
     * The status code comes from the error only when it is an ld; any other throwable reports 0,
     * so an IOException from a dropped connection gives status_code "0". getErrorMsg runs before
     * the try block, but failures while building or recording the metric are swallowed, so they do
     * not replace the request's own error.
     */
    private final void logRequestError(AdRequest adRequest, Throwable error) throws IOException {
        String appIdValue;
        ld httpException = error instanceof ld ? (ld) error : null;
        int statusCode = httpException == null ? 0 : httpException.a();
        String errorMsg = getErrorMsg(error);
        try {
            MetricEvent event = AdKitMetrics.ADKIT_REQUEST_ERROR.withDimensions("request_type", adRequest.getRequestType()).withDimensions("status_code", String.valueOf(statusCode)).withDimensions("message", errorMsg).withDimensions("exception", error.getClass().getSimpleName());
            if (this.configsSetting.getCofEnabledLogAppId()) {
                String appId = this.configsSetting.getAppId();
                // An empty configured app id is reported as "unknown" so that the dimension is
                // never blank.
                if (appId.length() == 0) {
                    appIdValue = "unknown";
                } else {
                    appIdValue = appId;
                }
                event = event.withDimensions("app_id", appIdValue);
            }
            if (this.configsSetting.shouldLogCountry()) {
                event = event.withDimensions("country", this.deviceInfoSupplierApi.getLocaleCountryCode());
            }
            GrapheneLiteMetrics.Companion.addCounter(this.grapheneLite, event, 0, 2, null);
        } catch (Exception ignored) {
            // Metric logging failures are ignored.
        }
    }

    /**
     * These public statics are the targets of the lambdas in issueRequest; each one just calls the
     * matching private method.
     */
    public static void logResponseCallback(AdKitHttpClient adKitHttpClient, AdRequest adRequest, AdResponse adResponse) {
        logResponse(adKitHttpClient, adRequest, adResponse);
    }

    public static void logErrorCallback(AdKitHttpClient adKitHttpClient, AdRequest adRequest, Throwable error) throws IOException {
        logError(adKitHttpClient, adRequest, error);
    }

    private static final void logResponse(AdKitHttpClient adKitHttpClient, AdRequest adRequest, AdResponse adResponse) {
        adKitHttpClient.logSnapAdsResponse(adRequest, adResponse);
    }

    private static final void logError(AdKitHttpClient adKitHttpClient, AdRequest adRequest, Throwable error) throws IOException {
        adKitHttpClient.logRequestError(adRequest, error);
    }

    /**
     * Only responses where isSuccessful() is false produce a counter, so a successful response
     * records nothing. The message dimension is added only when the response carries a non-null
     * message.
     */
    private final void logSnapAdsResponse(AdRequest adRequest, AdResponse adResponse) {
        String appIdValue;
        if (!adResponse.isSuccessful()) {
            MetricEvent event = AdKitMetrics.ADKIT_REQUEST_FAIL.withDimensions("request_type", adRequest.getRequestType()).withDimensions("status_code", String.valueOf(adResponse.getStatusCode()));
            if (adResponse.getMessage() != null) {
                event = event.withDimensions("message", String.valueOf(adResponse.getMessage()));
            }
            if (this.configsSetting.getCofEnabledLogAppId()) {
                String appId = this.configsSetting.getAppId();
                if (appId.length() == 0) {
                    appIdValue = "unknown";
                } else {
                    appIdValue = appId;
                }
                event = event.withDimensions("app_id", appIdValue);
            }
            if (this.configsSetting.shouldLogCountry()) {
                event = event.withDimensions("country", this.deviceInfoSupplierApi.getLocaleCountryCode());
            }
            GrapheneLiteMetrics.Companion.addCounter(this.grapheneLite, event, 0, 2, null);
        }
    }

    @Override
    public Single<AdResponse> issueRequest(AdRequest adRequest, int attempt) {
        final AdRequest modifiedRequest = modifyUrl(adRequest);
        this.logger.ads("SnapAdKit", "SnapAdKit making request to url " + modifiedRequest.getUrl());
        return super.issueRequest(modifiedRequest, attempt).doOnSuccess(response -> {
            logResponseCallback(this, modifiedRequest, response);
        }).doOnError(error -> {
            logErrorCallback(this, modifiedRequest, error);
        });
    }

    // Replaces the request URL with the configured override for its request type.
    public final AdRequest modifyUrl(AdRequest adRequest) {
        String overrideUrl;
        String url = adRequest.getUrl();
        RequestType requestType = adRequest.getRequestType();
        if (requestType == RequestType.AD) {
            overrideUrl = this.configsSetting.shouldOverrideServeUrl() ? this.configsSetting.getCofServeUrl() : url;
        } else if (requestType == RequestType.TRACK) {
            overrideUrl = this.configsSetting.shouldOverrideTrackUrl() ? this.configsSetting.getCofTrackUrl() : url;
        } else if (requestType == RequestType.INIT) {
            overrideUrl = this.configsSetting.shouldOverrideInitUrl() ? this.configsSetting.getCofInitUrl() : url;
        } else {
            // REGISTER is handled inside the fallback branch and returns early. Any other request
            // type reaches the copy below with its URL unchanged.
            if (requestType == RequestType.REGISTER) {
                url = this.configsSetting.shouldOverrideRegisterUrl() ? this.configsSetting.getCofRegisterUrl() : url;
            }
            return AdRequest.copy(adRequest, null, url, null, null, null, 0, null, 125, null);
        }
        url = overrideUrl;
        // Mask 125 keeps every field of the request except the url.
        return AdRequest.copy(adRequest, null, url, null, null, null, 0, null, 125, null);
    }

    // Retries are disabled; the response is passed through unchanged.
    @Override
    public Single<Zk<ResponseBody>> retry(RequestType requestType, RetryPolicy retryPolicy, int attempt, Single<Zk<ResponseBody>> call) {
        return call;
    }
}
