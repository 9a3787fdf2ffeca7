/*
 * Checks WorkConstraintsTracker with a charging constraint. replace registers the specs to track,
 * battery broadcasts flip whether charging specs are met, and callbacks are recorded as "met" or
 * "unmet" strings. The main looper is drained after each step so the broadcasts reach their
 * receivers before the asserts.
 */
package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import androidx.work.Constraints;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {

    @Test
    public void chargingConstraintIsTrackedUntilReset() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        // Runnable::run makes the task executor run each task on the calling thread.
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(context, new WorkManagerTaskExecutor(Runnable::run),
                new WorkConstraintsCallback() {
                    @Override
                    public void onAllConstraintsMet(List<WorkSpec> specs) {
                        for (WorkSpec spec : specs) events.add("met " + spec.id);
                    }

                    @Override
                    public void onAllConstraintsNotMet(List<WorkSpec> specs) {
                        for (WorkSpec spec : specs) events.add("unmet " + spec.id);
                    }
                });
        WorkSpec charging = new WorkSpec("charging", "x.Worker");
        charging.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        // This spec has no constraints, so it is met without ever being reported.
        WorkSpec free = new WorkSpec("free", "x.Worker");

        tracker.replace(Arrays.asList(charging, free));
        ShadowLooper.idleMainLooper();
        // Only the constrained spec is reported at first, and it is reported as unmet.
        assertEquals(Arrays.asList("unmet charging"), events);
        assertFalse(tracker.areAllConstraintsMet("charging"));
        assertTrue(tracker.areAllConstraintsMet("free"));

        // ACTION_CHARGING turns the charging spec to met, which is reported as the second event.
        context.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        ShadowLooper.idleMainLooper();
        assertEquals("met charging", events.get(1));
        assertTrue(tracker.areAllConstraintsMet("charging"));

        // After reset the tracker no longer reacts, so a discharge broadcast adds no event and the
        // list stays at two.
        tracker.reset();
        context.sendBroadcast(new Intent(BatteryManager.ACTION_DISCHARGING));
        ShadowLooper.idleMainLooper();
        assertEquals(2, events.size());
    }
}
