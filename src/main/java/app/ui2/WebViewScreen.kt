/*
 * Embeds one Android WebView in Compose and shows loading bars while the remembered isLoading flag
 * is true. The flag goes to both web clients and is only read here, so those clients decide when
 * the page replaces the bars. The view is created once, reloads on each new url and is destroyed
 * on disposal.
 */
package app.ui2

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.loading.LoadingBars
import app.dimen.DimenRes
import app.theme.AppColors
import com.explorestack.iab.vast.activity.p_2

@Composable
fun showWebPage(url: String) {
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(true) }

    // remember keeps a single WebView and its loaded page across recompositions.
    val webView = remember {
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                mediaPlaybackRequiresUserGesture = false
            }
            webChromeClient = ColorCount(isLoading)
            webViewClient = p_2(isLoading, 3)
        }
    }

    // Keyed on Unit, so destroy runs only once, when this composable leaves composition.
    DisposableEffect(Unit) {
        onDispose { webView.destroy()
            }
    }

    // Restarts whenever url changes and reloads it into the same WebView.
    LaunchedEffect(url) {
        webView.loadUrl(url)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // While loading, AndroidView is not composed, so the WebView loads without being placed on
        // screen.
        if (isLoading.value) {
            val loadingSize = dimensionResource(DimenRes.default_loading_size)
            LoadingBars.ShowBars(
                modifier = Modifier.align(Alignment.Center),
                size = DpSize(loadingSize, loadingSize),
                color = AppColors.loadingIndicator
            )
        } else {
            // factory hands back the remembered view instead of building a new one.
            AndroidView(
                factory = { webView },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
