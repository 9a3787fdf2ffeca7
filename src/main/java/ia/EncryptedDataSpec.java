/*
 * Holds the Base64 key and IV text of an encrypted media item, undecoded.
 */
package ia;

/** AES-CBC key and IV of an encrypted media item, as Base64 text. */
public final class EncryptedDataSpec {
    public final String key;
    public final String iv;

    public EncryptedDataSpec(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }
}
