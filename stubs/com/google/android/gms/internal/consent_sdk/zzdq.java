// Stand-in for a UMP consent SDK internal (not served).
package com.google.android.gms.internal.consent_sdk;

import android.os.IBinder;

public interface zzdq {
    Object zza();

    Object zza(IBinder binder);
}
