/*
 * decrypt ignores its argument and always throws GeneralSecurityException, so every caller must
 * catch it and use its own fallback.
 */
package app.widget;

import java.security.GeneralSecurityException;

/**
 * Decrypts the hex ciphertexts the splash screen holds (config URL, ad unit ids). The key is not
 * part of this build, so every call fails and the callers keep their defaults.
 */
public class Decryptor {
    public static String decrypt(String hexCipherText) throws GeneralSecurityException {
        throw new GeneralSecurityException("no key to decrypt with");
    }
}
