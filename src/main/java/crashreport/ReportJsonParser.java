/*
 * Converts crash reports between JSON and reportmodel.CrashReport. parseReport walks the top-level
 * object and hands the files array to parseFiles, which passes each element to
 * AdapterDispatcher.REPORT_FILE_READER. The static encoder writes the same field names,
 * Base64-encoding file contents.
 */
package crashreport;

import android.util.Base64;
import android.util.JsonReader;

import app.ads.AdapterDispatcher;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import reportmodel.CrashReport;
import reportmodel.ReportFile;

/**
 * Reads crash reports from JSON, {"sessionId": ..., "files": [{"filename": ..., "contents": base64}]},
 * and holds the encoder that writes them in the same shape.
 */
public final class ReportJsonParser {

    /** Reads one JSON value. */
    public interface ObjectParser {
        Object readJson(JsonReader reader) throws IOException;
    }

    /**
     * Built once when the class loads and shared by every caller; NO_WRAP keeps the Base64 text
     * free of line breaks inside the JSON string.
     */
    public static final DataEncoder encoder = new JsonDataEncoderBuilder()
            .registerEncoder(CrashReport.class, (CrashReport report, ObjectEncoderContext context) ->
                    context.add("sessionId", report.sessionId).add("files", report.files))
            .registerEncoder(ReportFile.class, (ReportFile file, ObjectEncoderContext context) ->
                    context.add("filename", file.filename).add("contents", Base64.encodeToString(file.contents, Base64.NO_WRAP)))
            .build();

    private ReportJsonParser() {
    }

    /** A whole report. */
    public static CrashReport parseReport(JsonReader reader) throws IOException {
        String sessionId = null;
        // files is optional: a report that has no files key comes back with an empty list.
        List<ReportFile> files = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sessionId")) {
                sessionId = reader.nextString();
            } else if (name.equals("files")) {
                files = parseFiles(reader);
            } else {
                // Unknown keys are skipped, so extra fields do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object is consumed even when sessionId is
        // missing; a repeated key keeps its last value.
        if (sessionId == null) {
            throw new IllegalStateException("Missing required properties: sessionId");
        }
        return new CrashReport(sessionId, files);
    }

    /** The array of a report's files. */
    public static List<ReportFile> parseFiles(JsonReader reader) throws IOException {
        List<ReportFile> files = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // Each element must come back as a ReportFile; anything else fails the cast with
            // ClassCastException.
            files.add((ReportFile) AdapterDispatcher.REPORT_FILE_READER.readJson(reader));
        }
        reader.endArray();
        return files;
    }
}
