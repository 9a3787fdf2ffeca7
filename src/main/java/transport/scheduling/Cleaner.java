/*
 * Holds the event store, whose loadActive yields the contexts with stored events, and the
 * WorkScheduler that takes those contexts for upload.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import transport.storage.SqlQueryHelper;

/** Reschedules uploads for every context that still has stored events. */
public final class Cleaner {

    public final SqlQueryHelper store;
    public final WorkScheduler scheduler;

    public Cleaner(SqlQueryHelper store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
