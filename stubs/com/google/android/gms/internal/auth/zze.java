// Stand-in for a Play services auth internal (not served): the account service binder.
package com.google.android.gms.internal.auth;

import android.os.IBinder;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;

public class zze {
    public static zze zzb(IBinder binder) {
        return new zze();
    }

    public AccountChangeEventsResponse zzh(AccountChangeEventsRequest request) {
        return new AccountChangeEventsResponse();
    }
}
