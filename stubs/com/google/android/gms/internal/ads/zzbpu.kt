// Stand-in for Google Mobile Ads' JavaScript engine implementation type (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzbpu : zzbox
