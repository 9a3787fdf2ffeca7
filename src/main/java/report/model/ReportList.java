package report.model;

import java.util.ArrayList;

/** A list read from a crash report, in document order. */
public final class ReportList extends ArrayList<Object> {
}
