package app.crashreport.send;

import app.crashreport.ReportJsonTransform;

/** Sends crash reports, written with its transform. */
public final class ReportSender {

    public static final ReportJsonTransform TRANSFORM = new ReportJsonTransform();

    private ReportSender() {
    }
}
