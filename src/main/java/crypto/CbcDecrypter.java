/*
 * Decodes a Base64 key and IV once, at construction, and keeps both the decoded bytes and the
 * original Base64 text.
 */
package crypto;

import android.util.Base64;

import media.Decrypter;

/** AES-CBC (PKCS5 padding) key and IV, given as Base64 text and kept decoded. */
public final class CbcDecrypter implements Decrypter {
    public final String encryptionKey;
    public final String mediaIv;
    public final byte[] keyBytes;
    public final byte[] ivBytes;

    public CbcDecrypter(String encryptionKey, String mediaIv) {
        this.encryptionKey = encryptionKey;
        this.mediaIv = mediaIv;
        // Base64.DEFAULT accepts line breaks and padding; input that is not valid Base64 makes the
        // constructor throw IllegalArgumentException.
        this.keyBytes = Base64.decode(encryptionKey, Base64.DEFAULT);
        this.ivBytes = Base64.decode(mediaIv, Base64.DEFAULT);
    }
}
