/*
 * Names the one charset, UTF-8, used for crash report text; the private constructor blocks
 * instances.
 */
package app.crashreport.model;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of text in crash reports. */
public final class ReportCharsets {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ReportCharsets() {
    }
}
