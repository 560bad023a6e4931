// Stand-in for Google Mobile Ads' signal collector exception (obfuscated name kept): an error code and cause.
package com.google.android.gms.internal.ads

class zzftf(val code: Int, cause: Throwable?) : Exception(cause)
