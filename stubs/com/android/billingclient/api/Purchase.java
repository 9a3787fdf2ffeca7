// Stand-in for Play Billing (not served): a purchase; the stand-in client never reports one.
package com.android.billingclient.api;

public class Purchase {
}
