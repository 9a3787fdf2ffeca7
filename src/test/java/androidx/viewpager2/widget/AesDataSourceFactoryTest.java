/*
 * Encrypts 1000 random bytes with AES/CBC/PKCS5Padding under a random key and IV. The bytes are
 * read back through the data source that TripleHolder builds for kind 2 and compared with the
 * plaintext. Positions 0, 5, 32, 37 and 997 cover block-aligned starts, mid-block starts (blocks
 * are 16 bytes) and the tail. Each position is read both with an open length and with a length of
 * 3.
 */
package androidx.viewpager2.widget;

import static org.junit.Assert.assertArrayEquals;

import android.net.Uri;
import android.util.Base64;

import androidx.media3.common.C;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesDataSourceFactoryTest {
    @Test
    public void kind2DecryptsFromAlignedAndUnalignedPositions() throws Exception {
        byte[] plain = new byte[1000], key = new byte[16], iv = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(plain);
        random.nextBytes(key);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plain);
        // Key and IV are passed as Base64 with no line breaks; the trailing 2 selects the kind
        // under test.
        TripleHolder factory = new TripleHolder(() -> new ByteArrayDataSource(encrypted), Base64.encodeToString(key, Base64.NO_WRAP),
                Base64.encodeToString(iv, Base64.NO_WRAP), 2);
        // 32 starts the third block, and 37 is 5 bytes into it, so reading must start at that
        // block and drop its first 5 plaintext bytes.
        for (int position : new int[] {0, 5, 32, 37, 997}) {
            for (long length : new long[] {C.LENGTH_UNSET, 3}) {
                DataSource source = factory.createDataSource();
                source.open(new DataSpec.Builder().setUri(Uri.parse("http://127.0.0.1/v")).setPosition(position).setLength(length).build());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // A 7-byte buffer does not divide 16, so successive reads straddle block
                // boundaries.
                byte[] buffer = new byte[7];
                for (int n; (n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) out.write(buffer, 0, n);
                source.close();
                // The expected end is the whole plaintext when the length is unset, else position
                // plus 3; e.g. 997 + 3 = 1000 ends exactly on the last byte, so no padding may
                // leak into the output.
                int end = length == C.LENGTH_UNSET ? plain.length : position + (int) length;
                assertArrayEquals(position + "+" + length, Arrays.copyOfRange(plain, position, end), out.toByteArray());
            }
        }
    }
}
