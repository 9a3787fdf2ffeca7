package androidx.viewpager2.widget;

import androidx.media3.datasource.DataSource;

import app.widget2.ColorValue;

import crypto.CbcDataSource;
import crypto.CbcDecrypter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three values whose role the kind picks. Kind 1: the todo widget header (background colour first,
 * text colour second, title third), kept in preferences as JSON by toString() and read back by
 * fromJson(json). Kind 2 (PlaybackSourceTask): a data-source factory that decrypts AES-CBC media
 * read through the upstream factory first, with the Base64 key second and IV third.
 */
public class TripleHolder implements DataSource.Factory {
    /**
     * No method checks this, so callers must only use the methods that match the kind they built.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleHolder(ColorValue background, ColorValue text, String title, int kind) {
        this.kind = kind;
        this.first = background;
        this.second = text;
        this.third = title;
    }

    public TripleHolder(DataSource.Factory upstream, String key, String iv, int kind) {
        this.kind = kind;
        this.first = upstream;
        this.second = key;
        this.third = iv;
    }

    /** Kind 1 from its JSON, or null when the text is empty or not such JSON. */
    public static TripleHolder fromJson(String json) {
        // Missing keys or malformed text throw JSONException, which is caught here so callers get
        // null instead.
        try {
            JSONObject o = new JSONObject(json);
            return new TripleHolder(ColorValue.parse(o.getString("backgroundColor")), ColorValue.parse(o.getString("textColor")),
                    o.getString("title"), 1);
        } catch (JSONException | NullPointerException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("backgroundColor", String.valueOf(first)).put("textColor", String.valueOf(second))
                    .put("title", third).toString();
        } catch (JSONException ex) {
            // put throws only for a null name or a non-finite number, and neither is possible with
            // these constant keys and string values, so this is rethrown unchecked.
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public DataSource createDataSource() {
        // Works only on kind 2, where first is the upstream factory; every call builds a new
        // decrypter from the key and IV, so sources share no cipher state.
        return new CbcDataSource(((DataSource.Factory) first).createDataSource(), new CbcDecrypter((String) second, (String) third));
    }
}
