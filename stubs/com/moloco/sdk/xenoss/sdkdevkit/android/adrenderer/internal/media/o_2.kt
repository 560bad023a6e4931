// Stand-in for the Moloco SDK's media downloader (obfuscated name kept; the SDK is not served here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

interface o_2 {
    suspend fun p(url: String, file: File): Any?
}
