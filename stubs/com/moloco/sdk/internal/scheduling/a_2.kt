// Stand-in for the Moloco SDK's application scope (obfuscated name kept).
package com.moloco.sdk.internal.scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object a_2 {
    @JvmField
    val a: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
