/*
 * Immutable pair of a session id and the report file, set once by the constructor and read through
 * the getters.
 */
package crash;

import java.io.File;

/** A crash report waiting to be sent: the session it belongs to and the file it is stored in. */
public final class CrashReport {

    private final String sessionId;
    private final File file;

    public CrashReport(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getFile() {
        return file;
    }
}
