/*
 * Groups the persistent HTTP request, the custom user event builder and the config service, so the
 * analytics send extensions can take all three as one receiver.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.internal.services.events.ConfigService
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

class AnalyticsDependencies(
    val persistentHttpRequest: PersistentHttpRequest,
    val customUserEventBuilderService: CustomUserEventBuilderService,
    val configService: ConfigService,
)
