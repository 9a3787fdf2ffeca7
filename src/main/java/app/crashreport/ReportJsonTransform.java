package app.crashreport;

import android.util.JsonReader;

import app.callbacks.PolymorphicAdapter;
import app.crashreport.model.LoadedImageInfo;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads the loaded binary images of a crash report from JSON, and writes them back. */
public final class ReportJsonTransform {

    /** Reads one JSON value. */
    public interface ObjectParser {
        Object readFromJson(JsonReader reader) throws IOException;
    }

    public static final DataEncoder ENCODER = new JsonDataEncoderBuilder()
            .registerEncoder(LoadedImageInfo.class, (LoadedImageInfo image, ObjectEncoderContext context) -> context
                    .add("baseAddress", image.baseAddress).add("size", image.size).add("name", image.name)
                    .add("uuid", image.uuid))
            .build();

    /** An array of images, each {"baseAddress", "size", "name", optional "uuid"}. */
    public static List<LoadedImageInfo> parseImages(JsonReader reader) throws IOException {
        List<LoadedImageInfo> images = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            images.add((LoadedImageInfo) PolymorphicAdapter.DEFAULT.readFromJson(reader));
        }
        reader.endArray();
        return images;
    }
}
