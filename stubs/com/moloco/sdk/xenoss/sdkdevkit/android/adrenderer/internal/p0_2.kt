// Stand-in for a Moloco SDK ad view model (obfuscated name kept): a scope and its state flows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class p0_2(val c: CoroutineScope, val g: Flow<Boolean>, val d: Holder) {
    /** Holds another component's state flow. */
    class Holder(val g: Flow<Boolean>)
}
