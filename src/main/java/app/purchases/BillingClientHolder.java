/*
 * Keeps one BillingClient in a final field so that the connection's callbacks share it.
 */
package app.purchases;

import com.android.billingclient.api.BillingClient;

/** Keeps the billing client of one connection. */
public class BillingClientHolder {
    public final BillingClient client;

    public BillingClientHolder(BillingClient client) {
        this.client = client;
    }
}
