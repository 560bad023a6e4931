// Stand-in for Play services auth (not served).
package com.google.android.gms.auth;

import java.util.Collections;
import java.util.List;

public class AccountChangeEventsResponse {
    public final List<Object> events = Collections.emptyList();
}
