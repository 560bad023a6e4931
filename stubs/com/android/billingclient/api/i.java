// Stand-in for Play Billing's consume response callback (obfuscated name kept).
package com.android.billingclient.api;

public interface i {
    void b(BillingResult result, String purchaseToken);
}
