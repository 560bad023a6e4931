// Stand-in for the Moloco SDK's step that pulls MRAID markup out of a VAST resource (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.f0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0_2
import kotlin.jvm.internal.Ref

class u(val markup: Ref.ObjectRef<Any?>, val resource: i0_2, val completion: Any?) {
    /** HTML resources that load mraid.js are MRAID markup. */
    suspend fun invoke() {
        val html = (resource as? f0_2)?.a?.a
        if (html != null && html.contains("mraid.js")) markup.element = html
    }
}
