package app.billing;

/** What the billing listeners are given of their connector. */
public interface BillingDependencies {
}
