/*
 * Exercises PlaybackImageLoader end to end against a local HTTP server. The constructor builds a
 * 37x23 PNG in one colour and an AES/CBC copy of it under a random key and IV. The server sends
 * the plain bytes for paths starting /plain and the encrypted bytes for /enc, answers 404
 * otherwise, and counts every request in hits. Loads go through fetch or fetchInto with a Result
 * callback, and waitFor advances the main looper while network work runs on real threads. Decoded
 * images are checked by size and one pixel.
 */
package app.playback.picasso;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import crypto.CbcDecrypter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import media.PlaybackCallback;
import media.PlaybackRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaybackImageLoaderTest {
    final HttpServer server;
    final String base;
    final AtomicInteger hits = new AtomicInteger();
    final byte[] png, key = new byte[16], iv = new byte[16];
    /**
     * Obtained through companion.getInstance, so cached URLs may carry between loads; distinct
     * query strings keep the requests apart.
     */
    final PlaybackImageLoader loader = PlaybackImageLoader.companion.getInstance(RuntimeEnvironment.getApplication());

    public PlaybackImageLoaderTest() throws Exception {
        BufferedImage img = new BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB);
        // Every pixel gets the RGB 0x3366cc, which assertDecoded expects back as the opaque
        // 0xff3366cc.
        for (int x = 0; x < 37; x++) for (int y = 0; y < 23; y++) img.setRGB(x, y, 0x3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        png = out.toByteArray();
        new SecureRandom().nextBytes(key);
        new SecureRandom().nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] enc = c.doFinal(png);
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            String p = ex.getRequestURI().getPath();
            byte[] body = p.startsWith("/plain") ? png : p.startsWith("/enc") ? enc : null;
            // A length of -1 sends the 404 with no body.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static ImageView view() {
        return new ImageView(RuntimeEnvironment.getApplication());
    }

    /** Picasso's dispatcher batches on the simulated clock, so waiting moves it on. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms simulated looper time plus a 10 ms real sleep, so roughly 5
        // s of real time before timing out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static class Result implements PlaybackCallback {
        /**
         * volatile so that a value written on any thread is seen by the polling loop.
         */
        volatile String value;
        public void onSuccess() { value = "ok"; }
        public void onError(Exception e) { value = "error"; }
    }

    Result into(PlaybackRequest request, ImageView view) throws Exception {
        Result r = new Result();
        loader.fetchInto(request, view, r);
        waitFor(() -> r.value != null);
        return r;
    }

    static void assertDecoded(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(37, b.getWidth());
        assertEquals(23, b.getHeight());
        // Pixel (20, 10) lies inside the 37x23 image; alpha is ff because the source had no
        // transparency.
        assertEquals(0xff3366cc, b.getPixel(20, 10));
    }

    @Test
    public void plainEncryptedAndLocalImagesArriveDecoded() throws Exception {
        // The decrypter takes the same key and IV, in Base64, that encrypted the /enc bytes.
        CbcDecrypter decrypter = new CbcDecrypter(Base64.encodeToString(key, Base64.NO_WRAP), Base64.encodeToString(iv, Base64.NO_WRAP));
        ImageView plain = view();
        assertEquals("ok", into(new PlaybackRequest(base + "/plain.png", null), plain).value);
        assertDecoded(plain);

        ImageView encrypted = view();
        // The same image via /enc: the served ciphertext must be decrypted back into the PNG
        // before decoding.
        assertEquals("ok", into(new PlaybackRequest(base + "/enc.bin", decrypter), encrypted).value);
        assertDecoded(encrypted);

        File file = File.createTempFile("img", ".png");
        Files.write(file.toPath(), png);
        ImageView local = view();
        // A file URL takes the local handler even when a decrypter is given.
        assertEquals("ok", into(new PlaybackRequest("file://" + file.getAbsolutePath(), decrypter), local).value);
        assertDecoded(local);
    }

    @Test
    public void fetchWarmsCacheFailsOn404AndCancelStopsDelivery() throws Exception {
        Result fetched = new Result();
        // fetch loads with no target view, leaving the image ready for the fetchInto below.
        loader.fetch(new PlaybackRequest(base + "/plain.png?fetch", null), fetched);
        waitFor(() -> fetched.value != null);
        assertEquals("ok", fetched.value);
        ImageView warm = view();
        assertEquals("ok", into(new PlaybackRequest(base + "/plain.png?fetch", null), warm).value);
        assertDecoded(warm);
        // A single server hit across fetch and fetchInto shows that the second load came from the
        // cache; hits starts at zero for each test instance.
        assertEquals(1, hits.get());

        Result missing = new Result();
        loader.fetch(new PlaybackRequest(base + "/missing.png", null), missing);
        waitFor(() -> missing.value != null);
        // A 404 reaches onError, not onSuccess.
        assertEquals("error", missing.value);

        ImageView cancelled = view();
        Result never = new Result();
        loader.fetchInto(new PlaybackRequest(base + "/plain.png?cancel", null), cancelled, never);
        loader.cancelRequest(cancelled);
        // Loading another URL to completion shows the dispatcher has worked past the cancelled
        // request.
        into(new PlaybackRequest(base + "/plain.png?other", null), view());
        int[] rounds = {0};
        // The condition is true only on its 51st call, so 50 more looper rounds pass, giving any
        // late delivery its chance before the asserts.
        waitFor(() -> ++rounds[0] > 50);
        assertNull(never.value);
        assertNull(cancelled.getDrawable());
    }
}
