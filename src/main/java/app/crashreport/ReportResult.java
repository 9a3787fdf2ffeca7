package app.crashreport;

/** Marks the outcome of sending a crash report. */
public interface ReportResult {
}
