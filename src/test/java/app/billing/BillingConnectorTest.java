package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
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
    public void connectionReportsUnpaidOnTheUtilityExecutor() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        List<Runnable> utility = new ArrayList<>();
        BillingConnector connector = new BillingConnector(context, task -> fail("worker"), utility::add, null, null, null);
        BillingClient.lastConnected = null;

        connector.a(); // no listener yet: nothing starts
        assertTrue(utility.isEmpty());
        connector.a(new j_2());
        connector.a();
        assertEquals(1, utility.size());
        assertNull(BillingClient.lastConnected);

        utility.get(0).run();
        BillingClient client = BillingClient.lastConnected;
        assertSame(context, client.context);
        assertTrue(client.connected && client.pendingPurchasesEnabled);
        assertTrue(client.purchasesListener instanceof BillingPurchasesListener);
        assertTrue(client.purchases.isEmpty());
    }
}
