/*
 * Purchase-update callback attached to each BillingClient that BillingConnector builds.
 * onPurchasesUpdated takes no action for any result or purchase list, including null.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class BillingPurchasesListener implements PurchasesUpdatedListener {

    public BillingPurchasesListener() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
