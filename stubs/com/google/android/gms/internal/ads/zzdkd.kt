// Stand-in for a Google Mobile Ads component (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzdkd
