package androidx.viewpager2.widget;

import androidx.media3.datasource.DataSource;

import app.widget2.ColorValue;

import crypto.CbcDataSource;
import crypto.CbcDecrypter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A merged holder; kind picks the role. Kind 1: the todo widget header (background colour d, text
 * colour e, title f), kept in preferences as JSON by toString() and read back by b(json). Kind 2
 * (PlaybackSourceTask): a data-source factory that decrypts AES-CBC media read through the
 * upstream factory d, with the Base64 key e and IV f.
 */
public class d_2 implements DataSource.Factory {
    public final int kind;
    public final Object d;
    public final Object e;
    public final Object f;

    public d_2(ColorValue background, ColorValue text, String title, int kind) {
        this.kind = kind;
        this.d = background;
        this.e = text;
        this.f = title;
    }

    public d_2(DataSource.Factory upstream, String key, String iv, int kind) {
        this.kind = kind;
        this.d = upstream;
        this.e = key;
        this.f = iv;
    }

    /** Kind 1 from its JSON, or null when the text is empty or not such JSON. */
    public static d_2 b(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new d_2(ColorValue.parse(o.getString("backgroundColor")), ColorValue.parse(o.getString("textColor")),
                    o.getString("title"), 1);
        } catch (JSONException | NullPointerException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("backgroundColor", String.valueOf(d)).put("textColor", String.valueOf(e))
                    .put("title", f).toString();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public DataSource createDataSource() {
        return new CbcDataSource(((DataSource.Factory) d).createDataSource(), new CbcDecrypter((String) e, (String) f));
    }
}
