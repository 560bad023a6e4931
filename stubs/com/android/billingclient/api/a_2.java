// Stand-in for a Play Billing request (obfuscated name kept): its purchase token (c).
package com.android.billingclient.api;

public class a_2 {
    public final String c;

    public a_2(String purchaseToken) {
        this.c = purchaseToken;
    }
}
