package app.stream;

import com.google.protobuf.ExtensionRegistryLite;

/** The extension registry the message streams parse with. */
public final class ProtoSupport {
    public static volatile ExtensionRegistryLite extensions = ExtensionRegistryLite.getEmptyRegistry();

    private ProtoSupport() {
    }
}
