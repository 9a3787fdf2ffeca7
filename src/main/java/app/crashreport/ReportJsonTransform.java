/*
 * Parses a JSON array of loaded images, delegating each element to the shared polymorphic reader.
 */
package app.crashreport;

import android.util.JsonReader;

import app.callbacks.PolymorphicAdapter;
import app.crashreport.model.LoadedImageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads the loaded binary images of a crash report from JSON. */
public final class ReportJsonTransform {

    /** Reads one JSON value. */
    public interface ObjectParser {
        Object readFromJson(JsonReader reader) throws IOException;
    }

    /** An array of images, each {"baseAddress", "size", "name", optional "uuid"}. */
    public static List<LoadedImageInfo> parseImages(JsonReader reader) throws IOException {
        List<LoadedImageInfo> images = new ArrayList<>();
        // The reader must sit at the start of the array; an empty array yields an empty list.
        reader.beginArray();
        while (reader.hasNext()) {
            // Each element must read as a LoadedImageInfo, or the cast throws ClassCastException.
            images.add((LoadedImageInfo) PolymorphicAdapter.DEFAULT.readFromJson(reader));
        }
        // Consumes the closing bracket, leaving the reader ready for the value after the array.
        reader.endArray();
        return images;
    }
}
