/*
 * Immutable crash report that ties a session id to its list of files.
 */
package reportmodel;

import java.util.List;

/** A crash report: the session it belongs to and its files. */
public final class CrashReport {

    public final String sessionId;
    public final List<ReportFile> files;

    public CrashReport(String sessionId, List<ReportFile> files) {
        this.sessionId = sessionId;
        this.files = files;
    }
}
