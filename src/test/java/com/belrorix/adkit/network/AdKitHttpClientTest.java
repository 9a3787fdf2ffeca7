/*
 * Runs AdKitHttpClient against a local HttpServer that records each request path and answers 200
 * with "ok", except for /down, which gets 503. The client holds the same AdKitConfigsSetting
 * instance the tests change, so override flags and URLs are set before each issueRequest. Each
 * outcome is then read from the paths list and from the counters of the GrapheneLiteMetrics the
 * client was built with.
 */
package com.belrorix.adkit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.belrorix.adkit.config.AdKitConfigsSetting;
import com.belrorix.adkit.internal.*;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdKitHttpClientTest {
    /**
     * A Vector, because the server's handler thread appends while the test thread reads.
     */
    private final List<String> paths = new Vector<>();
    private final GrapheneLiteMetrics metrics = new GrapheneLiteMetrics();
    private final AdKitConfigsSetting config = new AdKitConfigsSetting();
    /**
     * The network config is built with RetryPolicy(0), and the first test expects exactly one
     * recorded path per request.
     */
    private final AdKitHttpClient client = new AdKitHttpClient(null, null, () -> new NetworkConfig(new RetryPolicy(0)), null, null, null,
            new SchedulersProvider(), new AdKitLogger(), config, new DeviceInfoSupplier(), metrics);
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            paths.add(ex.getRequestURI().getPath());
            // The content length of 2 matches the two bytes of "ok" written next.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/down") ? 503 : 200, 2);
            ex.getResponseBody().write("ok".getBytes());
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private AdRequest get(RequestType type, String path) {
        return new AdRequest(type, url(path), null, null, null, 0, null);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void requestsGoToTheOverrideUrlOfTheirType() {
        // Only the serve and track overrides are switched on, so INIT keeps its own /init path
        // even though cofInitUrl points at /off.
        config.overrideServeUrl = config.overrideTrackUrl = true;
        config.cofServeUrl = url("/serve");
        config.cofTrackUrl = url("/track");
        config.cofInitUrl = url("/off");
        assertEquals(200, client.issueRequest(get(RequestType.AD, "/ad"), 0).blockingGet().getStatusCode());
        client.issueRequest(get(RequestType.TRACK, "/tr"), 0).blockingGet();
        client.issueRequest(get(RequestType.INIT, "/init"), 0).blockingGet();

        assertEquals(Arrays.asList("/serve", "/track", "/init"), paths);
        // Successful requests record no counters.
        assertEquals(0, metrics.counters.size());
    }

    @Test
    public void failedAndRefusedRequestsAreCountedWithTheirDimensions() {
        config.overrideServeUrl = config.cofEnabledLogAppId = true;
        config.cofServeUrl = url("/down");
        assertEquals(503, client.issueRequest(get(RequestType.AD, "/ad"), 0).blockingGet().getStatusCode());
        // A 503 still completes as a response rather than an error and is counted once as
        // ADKIT_REQUEST_FAIL; with cofEnabledLogAppId on and no appId set, app_id reads "unknown".
        assertEquals("{ADKIT_REQUEST_FAIL{request_type=AD, status_code=503, message=Service Unavailable, app_id=unknown}=1}",
                metrics.counters.toString());

        metrics.counters.clear();
        config.appId = "app-7";
        config.logCountry = true;
        AdRequest refused = get(RequestType.TRACK, "/tr");
        // With the server stopped, the connection is refused, so the request fails and is counted
        // as ADKIT_REQUEST_ERROR with status_code 0 and the exception's simple name.
        server.stop(0);
        assertThrows(RuntimeException.class, () -> client.issueRequest(refused, 0).blockingGet());
        MetricEvent error = metrics.counters.keySet().iterator().next();
        Map<String, String> dimensions = new LinkedHashMap<>(error.dimensions);
        // The message dimension is dropped before comparing; the copy keeps the remaining
        // dimensions in their original iteration order.
        dimensions.remove("message");
        assertEquals("ADKIT_REQUEST_ERROR{request_type=TRACK, status_code=0, exception=ConnectException, app_id=app-7, country=US}",
                error.name + dimensions);
    }
}
