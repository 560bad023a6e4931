// Stand-in for the UMP consent SDK's form loader (obfuscated name kept): holds its providers.
package com.google.android.gms.internal.consent_sdk

class zzbc(
    val context: Any?,
    val activity: Any?,
    val client: Any?,
    val executor: Any?,
    val settings: Any?,
    val formLoader: Any?,
) : zzbb
