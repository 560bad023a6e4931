// Stand-in for the UMP consent SDK's info loader (obfuscated name kept): holds its providers.
package com.google.android.gms.internal.consent_sdk

class zzcb(
    val context: Any?,
    val client: Any?,
    val formFactory: Any?,
    val infoFactory: Any?,
    val storage: Any?,
    val debugSettings: Any?,
    val form: Any?,
    val executor: Any?,
)
