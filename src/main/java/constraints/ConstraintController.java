/*
 * Base for controllers that match one tracker's value against the work specs needing that
 * constraint. replace chooses the specs and attaches or detaches this listener, and
 * onConstraintChanged records each new value. Both then call updateCallback, which reports the
 * kept specs as met or not met. Assign callback before replace, because reports are skipped while
 * it is null.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches one constraint through its tracker for the work specs that need it, and tells the
 * callback whether those specs are constrained (currentValue null counts as constrained).
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {
    /**
     * Created lazily by trackers and never reset, so every controller in the process watches the
     * same tracker objects.
     */
    public static Trackers sharedTrackers;

    public final ConstraintTracker<T> tracker;
    public final List<WorkSpec> workSpecs = new ArrayList<>();
    public final List<String> workIds = new ArrayList<>();
    /**
     * Stays null until the tracker first reports through onConstraintChanged.
     */
    public T currentValue;
    public Callback callback;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** One set of trackers per process, shared by every controller. */
    public static synchronized Trackers trackers(Context context, TaskExecutor taskExecutor) {
        if (sharedTrackers == null) {
            sharedTrackers = new Trackers(context.getApplicationContext(), taskExecutor);
        }
        return sharedTrackers;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);

    /** Keeps the specs that need this constraint; listens to the tracker only while there are some. */
    public void replace(Iterable<WorkSpec> specs) {
        // Clearing first makes each call replace the tracked set rather than add to it.
        workSpecs.clear();
        workIds.clear();
        for (WorkSpec spec : specs) {
            if (hasConstraint(spec)) {
                workSpecs.add(spec);
                workIds.add(spec.id);
            }
        }
        // With no matching specs the listener is removed, so an idle controller gets no tracker
        // updates.
        if (workIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Reports at once with the last known value, so new specs learn their state without
        // waiting for a change.
        updateCallback(callback, currentValue);
    }

    @Override
    public void onConstraintChanged(T newValue) {
        currentValue = newValue;
        updateCallback(callback, currentValue);
    }

    public void updateCallback(Callback callback, T value) {
        if (workIds.isEmpty() || callback == null) {
            return;
        }
        // Null is tested first so isConstrained never receives it; a Boolean controller's !value
        // would otherwise fail when unboxing.
        if (value == null || isConstrained(value)) {
            callback.onConstraintNotMet(workSpecs);
        } else {
            callback.onConstraintMet(workSpecs);
        }
    }

    /** Told when the tracked specs' constraint is met or not. */
    public interface Callback {
        void onConstraintMet(List<WorkSpec> workSpecs);

        void onConstraintNotMet(List<WorkSpec> workSpecs);
    }
}
