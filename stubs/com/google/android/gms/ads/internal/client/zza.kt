// Stand-in for Google Mobile Ads' ad click listener type (obfuscated name kept).
package com.google.android.gms.ads.internal.client

interface zza
