// Stand-in for the Moloco SDK's static HTML ad web view (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import android.content.Context
import com.moloco.sdk.internal.services.events.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class b_2(context: Context, val eventService: c_2, val linkHandler: h1) : d_2(context) {
    private val clickthroughEvent = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    fun getClickthroughEvent(): Flow<Any?> = clickthroughEvent
}
