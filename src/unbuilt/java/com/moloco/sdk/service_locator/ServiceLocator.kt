/*
 * Holds a static ServiceLocator slot and static accessors that reach shared services through the
 * module holders, such as the internal service kept by DebugHeader.
 */
package com.moloco.sdk.service_locator

import android.content.Context
import com.moloco.sdk.internal.services.InternalService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.NativeAdConfig

internal class ServiceLocator(val context: Context) {

    companion object {
        @JvmStatic
        var instance: ServiceLocator? = null

        @JvmStatic
        fun getInternalService(): InternalService = DebugHeader.internalService.value

        @JvmStatic
        fun createRenderer(): NativeAdConfig {
            // Accessed for its initialization side effect.
            val timeProviderService = TimeModule.timeProviderService
            return NativeAdConfig()
        }
    }
}
