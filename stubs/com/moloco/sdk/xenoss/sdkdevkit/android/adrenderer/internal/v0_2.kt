// Stand-in for the Moloco SDK's web view loading helpers (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.webkit.WebView
import flows.ValueHolder
import kotlinx.coroutines.CoroutineScope

object v0_2 {
    /** Wraps HTML as a full page. */
    @JvmStatic
    fun e(html: String): String = if (html.contains("<html", ignoreCase = true)) html else "<html><body>$html</body></html>"

    /** Loads the page into the view. */
    @JvmStatic
    fun d(view: WebView, page: String) = view.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)

    /** The starting state of a countdown from [value]. */
    @JvmStatic
    fun c(value: Int, scope: CoroutineScope): ValueHolder = object : ValueHolder {
        override val value: Any? = value
    }
}
