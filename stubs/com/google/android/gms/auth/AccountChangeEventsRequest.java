// Stand-in for Play services auth (not served).
package com.google.android.gms.auth;

public class AccountChangeEventsRequest {
}
