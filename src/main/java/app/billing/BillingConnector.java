/*
 * Sets up a BillingClient connection on demand. A listener is registered through a(j_2), and a
 * later call to the no-argument a() builds the client on the utility executor and starts
 * connecting it. The connector passes itself as the dependencies object and hands both executors
 * to the connection listener. a(j_2) must therefore run before a(), or a() returns without doing
 * anything.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.n_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.s_2;

import java.util.concurrent.Executor;

import app.purchases.BillingClientHolder;

import billing.SafeRunnable;

public class BillingConnector implements k_2, BillingDependencies {

    public final Context context;
    public final Executor workerExecutor;
    public final Executor utilityExecutor;
    public final n_2 configProvider;
    public final s_2 statsProvider;
    public final q_2 historyProvider;
    /**
     * Written under this object's lock but read in a() without it; it stays null until a(j_2) is
     * called.
     */
    public j_2 listener;

    public BillingConnector(final Context context, final Executor executor, final Executor executor2, final n_2 configProvider, final s_2 statsProvider, final q_2 historyProvider) {
        this.context = context;
        this.workerExecutor = executor;
        this.utilityExecutor = executor2;
        this.configProvider = configProvider;
        this.statsProvider = statsProvider;
        this.historyProvider = historyProvider;
    }

    @Override
    public void a() throws Throwable {
        // Reading the field once means the task uses the listener seen at call time, even if
        // a(j_2) replaces it before the task runs.
        final j_2 current = listener;
        if (current == null) {
            return;
        }
        // Client creation and connection run on utilityExecutor, not on the caller's thread.
        utilityExecutor.execute(new SafeRunnable() {
            @Override
            public void runSafety() {
                // Pending purchases are enabled on the builder, and purchase updates go to a fresh
                // BillingPurchasesListener for each client.
                final BillingClient client=BillingClient.newBuilder(context)
                        .setListener(new BillingPurchasesListener())
                        .enablePendingPurchases().build();
                // The same client goes both to the connection listener and to a new
                // BillingClientHolder. workerExecutor is passed first and utilityExecutor second.
                client
                        .startConnection(new BillingConnectionListener(current,BillingConnector.this.workerExecutor,
                        BillingConnector.this.utilityExecutor,client,BillingConnector.this,new BillingClientHolder(client)));
            }
        });
    }

    @Override // com.yandex.metrica.impl.ob.k_2
    public synchronized void a(final j_2 listener) {
        this.listener = listener;
    }

}
