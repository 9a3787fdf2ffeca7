package transport.core;

/** Defaults of the transport: an empty payload. */
public final class TransportDefaults {

    public static final byte[] EMPTY = new byte[0];

    private TransportDefaults() {
    }
}
