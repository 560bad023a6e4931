// Stand-in for a Google Mobile Ads component (obfuscated name kept; the SDK is not in the build).
package com.google.android.gms.internal.ads

class zzctv : zzcsf
