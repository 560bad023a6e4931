// Stand-in for the ad SDK's Compose view factory (renamed in the tree): a ComposeView showing the content.
package composehost

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

object ComposeViews {
    @JvmStatic
    fun create(context: Context, content: @Composable () -> Unit): ComposeView =
        ComposeView(context).apply { setContent(content) }
}
