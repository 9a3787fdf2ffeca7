/*
 * Singleton that turns a CrashReport into JSON text by delegating to the encoder field of
 * crashreport.ReportJsonParser.
 */
package serialization;

import crashreport.ReportJsonParser;

import reportmodel.CrashReport;

/** Writes a crash report as JSON text. */
public final class ReportSerializer {

    public static final ReportSerializer INSTANCE = new ReportSerializer();

    public String serialize(CrashReport report) {
        return ReportJsonParser.encoder.encode(report);
    }
}
