// Stand-in for the Moloco SDK's ad load listener (obfuscated name kept; the SDK is not served here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2

interface b_2 {
    fun a()

    fun a(internalError: c_2)

    fun k(timeoutError: a_2)
}
