/*
 * Combines seven constraint controllers (battery charging, battery not low, storage not low and
 * four network states) and tells a WorkConstraintsCallback which work specs may run. Controllers
 * report changes through onConstraintMet and onConstraintNotMet. Met lists are filtered so that
 * only specs blocked by no controller go on, while not-met lists are passed on whole. replace
 * gives every controller a new set of specs while the tracker is detached and then reattaches it,
 * and reset clears the tracked work. Every method holds mLock.
 */
package work;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.NetworkConnectedController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkUnmeteredController;
import constraints.StorageNotLowController;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsTracker
implements ConstraintController.Callback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback mCallback;
    public final ConstraintController<?>[] mConstraintControllers;
    /**
     * Guards the controllers' tracked work, values and callbacks, and orders calls to mCallback.
     */
    public final Object mLock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        // The application context is used so the controllers keep no reference to a shorter-lived
        // context.
        Context applicationContext = context.getApplicationContext();
        this.mCallback = callback;
        this.mConstraintControllers = new ConstraintController[]{new BatteryChargingController(applicationContext, taskExecutor), new BatteryNotLowController(applicationContext, taskExecutor), new StorageNotLowController(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.mLock = new Object();
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (this.mLock) {
            for (ConstraintController controller : this.mConstraintControllers) {
                Object currentValue = controller.currentValue;
                // A spec is blocked only when a controller has a known value, that value is
                // constrained, and the controller tracks that spec. A controller with a null value
                // never blocks.
                if (currentValue != null && controller.isConstrained(currentValue) && controller.workIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    // Hands on the specs whose every constraint is now met.
    @Override
    public void onConstraintMet(List<WorkSpec> workSpecs) {
        // areAllConstraintsMet takes mLock again. Java monitors are reentrant, so the nested lock
        // does not deadlock.
        synchronized (this.mLock) {
            List<WorkSpec> unconstrained = new ArrayList<>();
            for (WorkSpec workSpec : workSpecs) {
                // One controller's change does not clear the others, so each spec is checked
                // against all seven.
                if (areAllConstraintsMet(workSpec.id)) {
                    unconstrained.add(workSpec);
                }
            }
            // The callback is called even when no spec passes, with an empty list.
            this.mCallback.onAllConstraintsMet(unconstrained);
        }
    }

    @Override
    public void onConstraintNotMet(List<WorkSpec> workSpecs) {
        synchronized (this.mLock) {
            // One unmet constraint is enough to stop work, so the list is not filtered.
            this.mCallback.onAllConstraintsNotMet(workSpecs);
        }
    }

    // Detaches every controller, hands it the new work specs, then attaches this tracker again.
    public void replace(Iterable<WorkSpec> workSpecs) {
        synchronized (this.mLock) {
            for (ConstraintController controller : this.mConstraintControllers) {
                // Controllers that are already detached are skipped.
                if (controller.callback == null) continue;
                controller.callback = null;
                controller.updateCallback(null, controller.currentValue);
            }
            for (ConstraintController<?> controller : this.mConstraintControllers) {
                // Work is swapped while no controller points at this tracker, so no callbacks
                // arrive for a half-updated set.
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : this.mConstraintControllers) {
                // Controllers that already report here are skipped, so the current value is not
                // delivered twice.
                if (controller.callback == this) continue;
                controller.callback = this;
                // The controller's current value is passed along as this tracker is attached
                // again.
                controller.updateCallback(this, controller.currentValue);
            }
        }
    }

    // Drops all tracked work and stops listening for constraint changes.
    public void reset() {
        synchronized (this.mLock) {
            for (ConstraintController controller : this.mConstraintControllers) {
                // Only controllers that track work are cleared and removed as listeners from their
                // trackers.
                if (!controller.workIds.isEmpty()) {
                    controller.workIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
