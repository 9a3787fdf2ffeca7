/*
 * Immutable thread entry holding a name, an importance and a frame list.
 */
package report.model;

/** A thread of a crash report: its name, importance and stack frames. */
public final class ThreadRecord {

    public final String name;
    public final int importance;
    public final ReportList frames;

    public ThreadRecord(String name, Integer importance, ReportList frames, Object unused) {
        this.name = name;
        // Unboxes importance, so a null Integer throws NullPointerException here.
        this.importance = importance;
        this.frames = frames;
    }
}
