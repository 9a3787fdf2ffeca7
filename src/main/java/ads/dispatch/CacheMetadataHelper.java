package ads.dispatch;

import android.net.Uri;

import com.belrorix.adkit.internal.j8_2;

public final class CacheMetadataHelper {

    /**
     * Reads the cached content length; -1 when the entry has none.
     */
    public static long readContentLength(j8_2 entry) {
        // -1 is the absent marker, so 0 stays a valid length.
        return entry.a("exo_len", -1L);
    }

    /**
     * Reads the cached redirect URI; {@code null} when the entry has none.
     */
    public static Uri readRedirectUri(j8_2 entry) {
        String raw = entry.a("exo_redir", null);
        if (raw == null)
            return null;
        // Uri.parse does not validate, so malformed text still yields a Uri.
        return Uri.parse(raw);
    }
}
