// Stand-in for the Moloco SDK's MRAID renderer (obfuscated name kept): holds its markup; d() gives its view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.app.Activity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h1

class t(
    val activity: Activity,
    val markup: String,
    val placement: Any,
    val secondPlacement: Any,
    val onClose: Function0<*>,
    val onReady: Function1<*, *>,
    val linkHandler: h1,
) {
    private val lazyView = lazy { d_2(activity).apply { loadDataWithBaseURL(null, markup, "text/html", "UTF-8", null) } }
    private val view by lazyView

    fun d(): Any? = view

    /** Destroys the web view if it was made. */
    fun destroy() {
        if (lazyView.isInitialized()) view.destroy()
    }
}
