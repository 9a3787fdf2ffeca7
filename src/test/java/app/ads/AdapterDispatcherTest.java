/*
 * Round-trips CrashReport JSON through AdapterDispatcher. DEFAULT.readJson parses a report,
 * REPORT_ENCODER turns it back into UTF-8 JSON bytes, and parsing those again must give the same
 * session and file. A second case checks that a file entry missing filename or contents fails with
 * an IllegalStateException that names every missing property.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reportmodel.CrashReport;

@RunWith(RobolectricTestRunner.class)
public class AdapterDispatcherTest {

    private static CrashReport read(String json) throws Exception {
        return (CrashReport) AdapterDispatcher.DEFAULT.readJson(new JsonReader(new StringReader(json)));
    }

    @Test
    public void crashReportJsonReadsBackWhatItWrites() throws Exception {
        // The unknown keys extra and size must be skipped rather than fail the read.
        CrashReport report = read("{\"sessionId\":\"s1\",\"extra\":[1],"
                + "\"files\":[{\"filename\":\"a.txt\",\"size\":{\"x\":1},\"contents\":\"aGVsbG8=\"}]}");
        assertEquals("s1", report.sessionId);
        assertEquals("a.txt", report.files.get(0).filename);
        assertEquals("hello", new String(report.files.get(0).contents, StandardCharsets.UTF_8));

        CrashReport back = read(new String((byte[]) AdapterDispatcher.REPORT_ENCODER.apply(report), StandardCharsets.UTF_8));
        assertEquals("s1", back.sessionId);
        assertEquals(1, back.files.size());
        assertEquals("a.txt", back.files.get(0).filename);
        assertEquals("hello", new String(back.files.get(0).contents, StandardCharsets.UTF_8));
    }

    @Test
    public void crashReportFileWithoutItsPropertiesIsRejected() throws Exception {
        // Each case pairs a file object with the expected message suffix; missing names are listed
        // as filename then contents, each preceded by a space.
        String[][] cases = {{"{}", " filename contents"}, {"{\"filename\":\"a\"}", " contents"},
                {"{\"contents\":\"aGk=\"}", " filename"}};
        for (String[] c : cases) {
            try {
                read("{\"sessionId\":\"s1\",\"files\":[" + c[0] + "]}");
                fail(c[0]);
            } catch (IllegalStateException e) {
                assertEquals("Missing required properties:" + c[1], e.getMessage());
            }
        }
    }
}
