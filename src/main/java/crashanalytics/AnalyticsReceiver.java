/*
 * Mutable state holder: handlers wait in pendingHandlers, and breadcrumbSource and eventLogger
 * stay null until set.
 */
package crashanalytics;

import breadcrumbs.BreadcrumbHandler;

import events.BlockingEventLogger;
import events.BreadcrumbReceiver;

import java.util.ArrayList;
import java.util.List;

/** Crash reporting's side of analytics: handlers waiting for it, then its breadcrumb source and logger. */
public final class AnalyticsReceiver {

    /**
     * The list itself is final and only its contents change; it is not synchronized.
     */
    public final List<BreadcrumbHandler> pendingHandlers = new ArrayList<>();
    public BreadcrumbReceiver breadcrumbSource;
    public BlockingEventLogger eventLogger;
}
