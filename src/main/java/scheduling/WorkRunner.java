/*
 * Holds the WorkScheduler that uploads are handed back to; the scheduler is its only state.
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/** Runs uploads; a failed one is handed back to the scheduler for a later attempt. */
public final class WorkRunner {

    public final WorkScheduler scheduler;

    public WorkRunner(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
