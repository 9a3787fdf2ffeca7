package crash;

/** Marks the sender that hands crash reports to the data transport. */
public interface ReportSender {
}
