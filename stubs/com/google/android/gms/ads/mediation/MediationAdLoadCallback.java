// Stand-in for Google Mobile Ads' mediation load callback (play-services-ads is not served here).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    void onFailure(AdError error);

    void onFailure(String message);

    MediationAdCallbackT onSuccess(MediationAdT ad);
}
