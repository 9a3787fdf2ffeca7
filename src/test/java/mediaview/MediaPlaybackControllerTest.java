/*
 * Drives MediaPlaybackController under Robolectric against a local HTTP server. One path serves a
 * generated 8x8 PNG. The other counts HEAD requests and answers 404 only once the test releases a
 * latch. Each controller reports states and errors into the shared lists through its callbacks,
 * and its three views are attached to one root in a set-up activity. Loading runs on other threads
 * while timers run on the paused main looper, so the tests alternate idle, which advances looper
 * time, with waitFor, which also lets real time pass.
 */
package mediaview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.belrorix.adkit.internal.Wk;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import playback.MediaState;
import playback.MediaViewConfig;
import playback.api.MediaConfig;

import static playback.MediaState.*;

@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackControllerTest {
    final HttpServer server;
    final String base;
    /**
     * Holds every /missing.mp4 request until the test counts down, so the spinner can be observed
     * while loading. With a count of 1, every later request passes straight through.
     */
    final CountDownLatch answer404 = new CountDownLatch(1);
    /**
     * Only HEAD requests are counted; the retry test expects 2 after two load attempts.
     */
    final AtomicInteger heads = new AtomicInteger();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout root = new FrameLayout(activity);
    final List<MediaState> states = new ArrayList<>();
    final List<Throwable> errors = new ArrayList<>();

    public MediaPlaybackControllerTest() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", ex -> {
            // The body length is known in advance, so it is sent as a fixed-length response.
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.createContext("/missing.mp4", ex -> {
            if (ex.getRequestMethod().equals("HEAD")) heads.incrementAndGet();
            try {
                // If the latch is never released, the 404 is still sent after 10 seconds.
                answer404.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // A length of -1 sends the status with no response body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity.setContentView(root);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Advances the paused main looper's clock by ms and runs the tasks due in that span, with no
     * real time passing.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Polls up to 500 times, each round giving 20 ms of looper time and 10 ms of real sleep: at
     * least 5 s real and 10 s looper time in all. That gives background loads time to finish and
     * their posted callbacks time to run. It fails with "timed out" if the condition still does
     * not hold.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Callback ids are ignored, so states and errors from every controller land in the shared
     * lists in arrival order.
     */
    MediaPlaybackController controller(MediaConfig media, boolean muted) {
        MediaPlaybackController c = new MediaPlaybackController(activity, new MediaViewConfig(activity, true, muted), media,
                (id, s) -> states.add(s), (id, e) -> errors.add(e));
        root.addView(c.controller.getView());
        root.addView(c.loadingView.getView());
        root.addView(c.retryView.getView());
        return c;
    }

    @Test
    public void imageShowsForItsDurationThenCompletesUnlessLooping() throws Exception {
        // This is a 500 ms non-looping image. PLAYING must still be the last state after 450 ms of
        // looper time, and COMPLETED must appear once 550 ms have passed.
        MediaPlaybackController image = controller(new MediaConfig("img", MediaConfig.Type.IMAGE, base + "/img.png", null, 500, false), false);
        image.prepare();
        image.start();
        waitFor(() -> states.contains(PLAYING));
        idle(450);
        assertEquals(Arrays.asList(PREPARING, READY, PLAYING), states);
        idle(100);
        assertEquals(Arrays.asList(PREPARING, READY, PLAYING, COMPLETED), states);

        states.clear();
        // The same image with looping on is waited to READY before start. After 2000 ms, four
        // times its duration, no state beyond PLAYING is reported.
        MediaPlaybackController looping = controller(new MediaConfig("loop", MediaConfig.Type.IMAGE, base + "/img.png", null, 500, true), false);
        looping.prepare();
        waitFor(() -> states.contains(READY));
        looping.start();
        idle(2000);
        assertEquals(Arrays.asList(PREPARING, READY, PLAYING), states);
    }

    @Test
    public void imageReleasedWhilePlayingNeverCompletes() throws Exception {
        MediaPlaybackController image = controller(new MediaConfig("img", MediaConfig.Type.IMAGE, base + "/img.png", null, 500, false), false);
        image.prepare();
        waitFor(() -> states.contains(READY));
        image.start();
        // The image is released right after start. After 600 ms, past its 500 ms duration, the
        // inner controller's state must read UNPREPARED.
        image.release();
        idle(600);
        assertEquals(UNPREPARED, image.controller.state);
    }

    @Test
    public void videoAnswering404EndsInErrorWithRetryThatLoadsAgain() throws Exception {
        // The manifest's Picasso provider, which the video view's first frame needs, as the system would start it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // This video is muted, and its only answer will be a 404.
        MediaPlaybackController video = controller(new MediaConfig("vid", MediaConfig.Type.VIDEO, base + "/missing.mp4", null, 0, false), true);
        View spinner = video.loadingView.spinner, retry = video.retryView.getView();
        video.prepare();
        video.start();
        // Muted means the player's volume is 0 right after start.
        assertEquals(0f, ((VideoViewController) video.controller).player.getVolume(), 0f);
        // While the latch holds the request, the spinner is still hidden at 190 ms and visible by
        // 210 ms. So the loading view appears after a delay between those two times.
        idle(190);
        assertEquals(View.GONE, spinner.getVisibility());
        idle(20);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());

        // Releasing the latch lets the 404 through. The load must end in ERROR, the retry view
        // must replace the spinner, and the error must be an ia.PlaybackException.
        answer404.countDown();
        waitFor(() -> states.contains(ERROR));
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, spinner.getVisibility());
        assertTrue(errors.get(0) instanceof ia.PlaybackException);

        // Clicking the view found by Wk.n.j() inside the retry view starts a second load. That
        // load repeats PREPARING then ERROR and sends a second HEAD request.
        retry.findViewById(Wk.n.j()).performClick();
        waitFor(() -> errors.size() == 2);
        assertEquals(Arrays.asList(PREPARING, ERROR, PREPARING, ERROR), states);
        assertEquals(2, heads.get());
        video.release();
    }
}
