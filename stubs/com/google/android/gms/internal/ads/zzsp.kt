// Stand-in for the ads SDK player's DRM event listener (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzsp
