// Stand-in for Google Mobile Ads' response delivery (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzaqv
