// Stand-in for Firebase Analytics (not served here as a usable runtime): sends nothing; events and
// user properties it is given are appended to LOGGED ("name {params}"), which a run or test can read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    public static final List<String> LOGGED = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Names go unchecked here, unlike Firebase Analytics, which rejects invalid or reserved event
     * names.
     */
    public void logEvent(String name, Bundle params) {
        LOGGED.add(name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        LOGGED.add("user_property " + name + "=" + value);
    }
}
