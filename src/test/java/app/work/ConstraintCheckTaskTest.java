/*
 * Runs ConstraintCheckTask on an already-completed work result. With constraints met, future
 * carries that result unchanged. With constraintsUnmet set, it resolves to retry and the wrapped
 * success is dropped.
 */
package app.work;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker.Result;

import com.google.common.util.concurrent.Futures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstraintCheckTaskTest {

    @Test
    public void metConstraintsForwardTheResultUnmetRetry() throws Exception {
        ConstraintCheckTask met = new ConstraintCheckTask(Futures.immediateFuture(Result.failure()));
        met.run();
        assertEquals(Result.failure(), met.future.get());

        ConstraintCheckTask unmet = new ConstraintCheckTask(Futures.immediateFuture(Result.success()));
        // Set before run(), since that is when the task checks it.
        unmet.constraintsUnmet = true;
        unmet.run();
        assertEquals(Result.retry(), unmet.future.get());
    }
}
