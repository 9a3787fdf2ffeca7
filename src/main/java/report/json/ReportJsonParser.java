/*
 * Static helpers that read crash report JSON with Android's JsonReader. readList walks an array
 * and hands each element to a caller-supplied ObjectReader, which may itself call readEntry or
 * readFrame, so nested structures are read by composing the helpers. The object readers consume
 * one whole object, skip unknown names and throw IllegalStateException when a required field is
 * absent. Each helper leaves the reader just past the value it read, so calls can follow one
 * another in the same stream.
 */
package report.json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Map;

import report.model.Frame;
import report.model.ReportList;
import report.model.ThreadRecord;

/** Reads the parts of a crash report's threads: lists, stack frames and key/value entries. */
public final class ReportJsonParser {

    /** Reads one JSON value. */
    public interface ObjectReader {
        Object read(JsonReader reader) throws IOException;
    }

    private ReportJsonParser() {
    }

    /** An array, each element read by the given reader. */
    public static ReportList readList(JsonReader reader, ObjectReader elementReader) throws IOException {
        // The element reader must consume exactly one value per call, or hasNext and endArray get
        // out of step; an empty array yields an empty list.
        ReportList list = new ReportList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(elementReader.read(reader));
        }
        reader.endArray();
        return list;
    }

    /** {"key": ..., "value": ...}. */
    public static Map.Entry<String, String> readEntry(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A repeated name overwrites the earlier value, and unknown names are skipped, so
            // extra fields do not stop parsing.
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Both fields are required; an object with only key fails with the message "Missing
        // required properties: value".
        if (key == null || value == null) {
            throw new IllegalStateException("Missing required properties:" + (key == null ? " key" : "")
                    + (value == null ? " value" : ""));
        }
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    /** {"pc": ..., "symbol": ..., "file": ..., "offset": ..., "importance": ...}; pc and symbol are required. */
    public static Frame readFrame(JsonReader reader) throws IOException {
        // Boxed so that absence can be told apart from a pc of 0; offset and importance instead
        // default to 0 when absent.
        Long pc = null;
        String symbol = null;
        String file = null;
        long offset = 0;
        int importance = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc":
                    pc = reader.nextLong();
                    break;
                case "symbol":
                    symbol = reader.nextString();
                    break;
                case "file":
                    file = reader.nextString();
                    break;
                case "offset":
                    offset = reader.nextLong();
                    break;
                case "importance":
                    importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (pc == null || symbol == null) {
            throw new IllegalStateException("Missing required properties:" + (pc == null ? " pc" : "")
                    + (symbol == null ? " symbol" : ""));
        }
        return new Frame(pc, symbol, file, offset, importance);
    }
}
