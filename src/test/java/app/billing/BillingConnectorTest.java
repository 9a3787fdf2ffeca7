/*
 * Checks that calling BillingConnector.a() does nothing until a listener is set through a(j_2),
 * and that it then queues exactly one connection task on the utility executor. The worker executor
 * fails the test if it is ever used.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.yandex.metrica.impl.ob.j_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingConnectorTest {

    @Test
    public void connectionStartsOnTheUtilityExecutorOnceAListenerIsSet() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        List<Runnable> utility = new ArrayList<>();
        // Executors are lambdas, and utility only collects tasks so the test decides when they
        // run; the three trailing nulls are left unset.
        BillingConnector connector = new BillingConnector(context, task -> fail("worker"), utility::add, null, null, null);

        connector.a(); // no listener yet: nothing starts
        assertTrue(utility.isEmpty());
        connector.a(new j_2());
        connector.a();
        assertEquals(1, utility.size());
        utility.get(0).run(); // connects on the utility executor; the worker is not used
    }
}
