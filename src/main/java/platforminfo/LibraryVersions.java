/*
 * Cannot be instantiated; it only hosts VersionExtractor, which reads a minimum SDK version from a
 * context.
 */
package platforminfo;

/** Version details of the platform the app runs on. */
public final class LibraryVersions {

    /** Reads one detail from a context. */
    public interface VersionExtractor {
        String getMinSdkVersion(Object context);
    }

    private LibraryVersions() {
    }
}
