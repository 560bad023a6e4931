// Stand-in for a Google Mobile Ads interface type (obfuscated name kept).
package com.google.android.gms.internal.ads

interface d3_2
