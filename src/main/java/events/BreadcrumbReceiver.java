/*
 * Gathers breadcrumb handlers in a list, in the order they were added.
 */
package events;

import breadcrumbs.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

/** Collects the handlers that breadcrumbs from analytics events go to. */
public final class BreadcrumbReceiver {

    private final List<BreadcrumbHandler> handlers = new ArrayList<>();

    /**
     * Synchronized, so handlers may be added from several threads; adding the same handler twice
     * keeps two entries.
     */
    public synchronized void addHandler(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
