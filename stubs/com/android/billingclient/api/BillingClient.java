// Stand-in for Play Billing (not served): the connection sets up at once and answers unpaid (an
// empty purchase list); no store is reached.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public final PurchasesUpdatedListener purchasesListener;
    // The purchases this client reports: none, i.e. unpaid.
    public final List<Purchase> purchases = new ArrayList<>();

    BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Answers synchronously with code 0 (OK) plus a copy of purchases; the library connects
     * asynchronously and sends no purchases on connecting.
     */
    public void startConnection(BillingClientStateListener listener) {
        BillingResult ok = new BillingResult(0);
        listener.onBillingSetupFinished(ok);
        if (purchasesListener != null) {
            purchasesListener.onPurchasesUpdated(ok, new ArrayList<>(purchases));
        }
    }

    public static class Builder {
        public PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
