// Stand-in for a network callback class of the ads SDK (obfuscated name kept).
package com.google.android.gms.internal.ads

import android.net.ConnectivityManager

class q3_2(val owner: Any?, val kind: Int) : ConnectivityManager.NetworkCallback()
