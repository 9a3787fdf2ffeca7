/*
 * Receives connection-state callbacks for a BillingClient. The constructor accepts the listener,
 * client, dependencies and client holder but stores only the two executors, and both callbacks
 * have empty bodies.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.j_2;

import java.util.concurrent.Executor;

import app.purchases.BillingClientHolder;

public class BillingConnectionListener implements BillingClientStateListener {

    /**
     * BillingConnector passes its workerExecutor here and its utilityExecutor as
     * backgroundExecutor.
     */
    public final Executor mainExecutor;
    public final Executor backgroundExecutor;

    public BillingConnectionListener(final j_2 listener, final Executor executor, final Executor executor2, final BillingClient billingClient, final BillingDependencies dependencies, final BillingClientHolder clientHolder) {
        mainExecutor=executor;
        backgroundExecutor=executor2;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
