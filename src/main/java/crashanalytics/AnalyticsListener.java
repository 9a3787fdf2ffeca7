/*
 * Plain mutable holder; both fields start null until other code fills them.
 */
package crashanalytics;

import events.BlockingEventLogger;
import events.BreadcrumbReceiver;

/** Registered with analytics: where its events go as breadcrumbs, and the logger waiting on them. */
public final class AnalyticsListener {

    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventLogger;
}
