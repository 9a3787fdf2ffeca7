/*
 * Decrypts an AES-CBC upstream while it is read, for media playback. open reopens the upstream one
 * block early, recovers the IV, wraps the stream in a CipherInputStream and discards the plain
 * bytes before the requested position. read then serves bytes up to the requested length, and
 * close drops the stream and closes the upstream. open must come before read.
 */
package crypto;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads an AES-CBC encrypted upstream as plain bytes. A read from position p starts upstream at
 * the cipher block holding p, taking the block before it as IV, so the upstream (and its cache)
 * keeps the encrypted bytes.
 */
public final class CbcDataSource implements DataSource {
    /**
     * AES block size in bytes; positions are rounded down to a multiple of it.
     */
    private static final int BLOCK = 16;
    private final DataSource upstream;
    private final CbcDecrypter decrypter;
    private InputStream plain;
    private long remaining;

    public CbcDataSource(DataSource upstream, CbcDecrypter decrypter) {
        this.upstream = upstream;
        this.decrypter = decrypter;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Position 40 gives blockStart 32 and readFrom 16: bytes 16 to 31 become the IV and 8
        // decrypted bytes are skipped. Position 10 gives blockStart 0, so the decrypter's own IV
        // is used from the start.
        long blockStart = dataSpec.position / BLOCK * BLOCK;
        long readFrom = blockStart == 0 ? 0 : blockStart - BLOCK;
        // The length is left unset so the upstream reads to its end from the earlier offset; the
        // requested length is enforced here through remaining.
        upstream.open(dataSpec.buildUpon().setPosition(readFrom).setLength(C.LENGTH_UNSET).build());
        // Adapts DataSource reads to InputStream, turning RESULT_END_OF_INPUT into the -1 that
        // CipherInputStream expects.
        InputStream encrypted = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                // The mask keeps byte values 128 to 255 non-negative, so they are not mistaken for
                // end of stream.
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                int read = upstream.read(buffer, offset, length);
                return read == C.RESULT_END_OF_INPUT ? -1 : read;
            }
        };
        byte[] iv = decrypter.ivBytes;
        if (blockStart != 0) {
            iv = new byte[BLOCK];
            // Reads the ciphertext block before blockStart, which CBC uses as the IV for the block
            // at blockStart.
            readFully(encrypted, iv, BLOCK);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // PKCS5 padding is removed at the end of the stream, so the final block yields fewer
            // plain bytes than cipher bytes.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decrypter.keyBytes, "AES"), new IvParameterSpec(iv));
            plain = new CipherInputStream(encrypted, cipher);
        } catch (GeneralSecurityException e) {
            // Wrapped so callers see cipher setup failures as the same IOException as read
            // failures.
            throw new IOException(e);
        }
        // Discards position - blockStart bytes, always under 16, so the int cast holds; reaching
        // the end first throws EOFException.
        readFully(plain, new byte[(int) (dataSpec.position - blockStart)], (int) (dataSpec.position - blockStart));
        // Reports the requested length unchanged; with LENGTH_UNSET the length stays unknown and
        // reads run to the end of the stream.
        remaining = dataSpec.length;
        return dataSpec.length;
    }

    private static void readFully(InputStream in, byte[] into, int length) throws IOException {
        // Loops because a single read may return fewer bytes than asked for.
        for (int done = 0; done < length; ) {
            int read = in.read(into, done, length - done);
            if (read == -1) {
                throw new EOFException();
            }
            done += read;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (remaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        // With a known length, never asks for more than what remains.
        int read = plain.read(buffer, offset, remaining == C.LENGTH_UNSET ? length : (int) Math.min(length, remaining));
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        // Counts down only for a known length; once it reaches 0, the next read reports end of
        // input.
        if (remaining != C.LENGTH_UNSET) {
            remaining -= read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        // After close, read needs a fresh open to rebuild the stream.
        plain = null;
        upstream.close();
    }
}
