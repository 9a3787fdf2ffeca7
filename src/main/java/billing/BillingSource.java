/*
 * Enumerates two billing source values, LIBRARY and NONE.
 */
package billing;

public enum BillingSource {
    LIBRARY,
    NONE
}
