// Stand-in for Play Billing's purchases-updated receiver (obfuscated name kept): its listener (a).
package com.android.billingclient.api;

public class f0_2 {
    public static final int d = 0;
    public PurchasesUpdatedListener a;
}
