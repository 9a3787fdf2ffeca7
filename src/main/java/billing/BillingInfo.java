/*
 * Record of one purchase: type, sku, token and purchase time are fixed at construction, while
 * sendTime is the only field that can change later.
 */
package billing;

import common.TypeNames;

public class BillingInfo {
    public final int type;
    public final String sku;
    public final String purchaseToken;
    public final long purchaseTime;
    public long sendTime;

    public BillingInfo(int type, String sku, String purchaseToken, long purchaseTime, long sendTime) {
        this.type = type;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return "BillingInfo{" +
                "type=" + TypeNames.typeName(this.type) +
                "sku='" + this.sku + '\'' +
                "purchaseToken='" + this.purchaseToken + '\'' +
                "purchaseTime=" + this.purchaseTime +
                "sendTime=" + this.sendTime +
                '}';
    }
}
