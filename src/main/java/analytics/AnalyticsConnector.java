/*
 * Attaches an AnalyticsListener to the analytics library under an origin string and returns a
 * handle for that registration.
 */
package analytics;

import crashanalytics.AnalyticsListener;

/** The connection to the analytics library, which tells registered listeners of its events. */
public interface AnalyticsConnector {

    /** Marks a registration; null from registerListener means the origin already has a listener. */
    interface Handle {
    }

    Handle registerListener(String origin, AnalyticsListener listener);
}
