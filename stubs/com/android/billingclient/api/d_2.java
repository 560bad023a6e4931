// Stand-in for Play Billing's broadcast manager (obfuscated name kept): the holder (d) of its receiver (c).
package com.android.billingclient.api;

public class d_2 {
    public final Holder d = new Holder();

    public static class Holder {
        public Object c = new f0_2();
    }
}
