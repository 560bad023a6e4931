/*
 * Clears a Compose loading flag when WebView reports progress of 100 or more; lower reports leave
 * the flag as it is.
 */
package app.ui2

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** Ends the web page's loading state once the page has fully loaded. */
class ColorCount(private val loading: MutableState<Boolean>) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress >= 100) loading.value = false
    }
}
