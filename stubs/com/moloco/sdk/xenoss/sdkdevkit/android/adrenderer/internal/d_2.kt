// Stand-in for the Moloco SDK's base ad web view (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import android.webkit.WebView

open class d_2(context: Context) : WebView(context)
