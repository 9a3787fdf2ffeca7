/*
 * Has no fields. equals returns true for the same instance and false for null or an object of
 * another class. toString returns one fixed text that lists product fields at their default
 * values.
 */
package billing;

public class ProductInfo {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null) {
            Class<?> otherClass = o.getClass();
            if (ProductInfo.class == otherClass) {
                ProductInfo other = (ProductInfo) o;
                // Comparing two distinct instances throws a NullPointerException.
                throw null;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "ProductInfo{type=nullsku='null'priceMicros=0priceCurrency='null'introductoryPriceMicros=0introductoryPricePeriod=nullintroductoryPriceCycles=0subscriptionPeriod=nullsignature='null'purchaseToken='null'purchaseTime=0autoRenewing=falsepurchaseOriginalJson='null'}";
    }
}
