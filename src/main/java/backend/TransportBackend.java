/*
 * Immutable value types for one exchange with the event backend: the encoder and read timeout, a
 * Request carrying a URL, LogRequest body and optional API key, and a Response carrying status,
 * redirect and back-off. Every field is final and set once by its constructor.
 */
package backend;

import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/** The HTTP backend events are posted to: how request bodies are encoded and how long a read may take. */
public final class TransportBackend {

    /**
     * Serializes a Request's LogRequest body into the bytes that are posted.
     */
    public final DataEncoder encoder;
    public final int readTimeout;

    public TransportBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    /** A post: where to, what, and the API key if any. */
    public static final class Request {
        public final URL url;
        public final LogRequest body;
        public final String apiKey;

        public Request(URL url, LogRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /** The answer: HTTP status, the redirect target if any, and how long to wait before the next post. */
    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        /**
         * The delay the backend asks for before the next post may be sent.
         */
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
