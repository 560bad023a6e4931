// Stand-in for a Google Mobile Ads signal type enum (obfuscated name kept).
package com.google.android.gms.internal.ads

enum class zzauz {
    DG,
}
