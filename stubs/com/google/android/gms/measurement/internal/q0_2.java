// Stand-in for Firebase Analytics' trigger registration callback (obfuscated name kept): the trigger (a), the
// service (b), and the failure report.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class q0_2 {
    public final Object a;
    public final Object b;

    public q0_2(zzmu trigger, zziv service) {
        this.a = trigger;
        this.b = service;
    }

    public void a(Throwable failure) {
        Log.w("FA", "registerTriggerAsync failed", failure);
    }
}
