/*
 * Pairs a media URL with an optional data spec, typed Object, so readers must check its type.
 */
package ea;

/**
 * Where a media item is read from: its URL and, for encrypted media, an ia.EncryptedDataSpec
 * (null for plain media).
 */
public class PlaybackSource {
    public final String url;
    public final Object dataSpec;

    public PlaybackSource(String url, Object dataSpec) {
        this.url = url;
        this.dataSpec = dataSpec;
    }
}
