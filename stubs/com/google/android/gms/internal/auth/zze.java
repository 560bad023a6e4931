// Stand-in for a Play services auth internal (not served): the account service binder.
package com.google.android.gms.internal.auth;

import android.os.IBinder;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;

public class zze {
    public static zze zzb(IBinder binder) {
        return new zze();
    }

    /** The token call: answers with an empty result bundle. */
    public android.os.Bundle zzd(String accountName, android.os.Bundle options) {
        return new android.os.Bundle();
    }

    public AccountChangeEventsResponse zzh(AccountChangeEventsRequest request) {
        return new AccountChangeEventsResponse();
    }
}
