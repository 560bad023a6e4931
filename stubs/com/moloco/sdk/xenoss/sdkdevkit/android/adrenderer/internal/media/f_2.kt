// Stand-in for one of the Moloco SDK's media downloaders (obfuscated name kept; the SDK is not served here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

interface f_2 {
    suspend fun p(url: String, file: File): Any?
}
