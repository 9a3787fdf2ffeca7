// Stand-in for the ad kit's base HTTP client (not served): issues each request with OkHttp.
package com.belrorix.adkit.internal;

import io.reactivex.Single;
import java.io.IOException;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseHttpClient {
    private final OkHttpClient client = new OkHttpClient();
    private final ak<NetworkConfig> networkConfig;
    private final SchedulersProvider schedulers;

    public BaseHttpClient(ak<ResponseData> responseData, HttpClientContext clientContext, ak<NetworkConfig> networkConfig, HttpRequestBuilder requestBuilder,
            HttpResponseHandler responseHandler, HttpClientTracker clientTracker, SchedulersProvider schedulers, AdKitLogger logger) {
        this.networkConfig = networkConfig;
        this.schedulers = schedulers;
    }

    public Single<AdResponse> issueRequest(AdRequest adRequest, int attempt) {
        Single<Zk<ResponseBody>> call = Single.fromCallable(() -> execute(adRequest));
        return retry(adRequest.getRequestType(), networkConfig.get().retryPolicy, attempt, call)
                .map(result -> new AdResponse(result.code, result.message, result.body == null ? null : result.body.string()))
                .subscribeOn(schedulers.network("BaseHttpClient"));
    }

    public Single<Zk<ResponseBody>> retry(RequestType requestType, RetryPolicy retryPolicy, int attempt, Single<Zk<ResponseBody>> call) {
        return call.retry(Math.max(0, retryPolicy.maxRetries - attempt));
    }

    public String getErrorMsg(Throwable error) {
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }

    private Zk<ResponseBody> execute(AdRequest adRequest) throws IOException {
        Request.Builder builder = new Request.Builder().url(adRequest.getUrl());
        if (adRequest.getHeaders() != null) {
            for (Map.Entry<String, String> header : adRequest.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        String type = adRequest.getContentType() == null ? "application/octet-stream" : adRequest.getContentType();
        RequestBody body = adRequest.getBody() == null ? null : RequestBody.create(MediaType.parse(type), adRequest.getBody());
        String method = adRequest.getMethod() != null ? adRequest.getMethod() : body == null ? "GET" : "POST";
        Response response = client.newCall(builder.method(method, body).build()).execute();
        return new Zk<>(response.code(), response.message(), response.body());
    }
}
