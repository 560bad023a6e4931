/*
 * Renders a badge in a box scope, either as an animated count label or as text loaded from a
 * string resource, chosen by anctiverAndroid.
 */
package app.tips

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.theme.AppTypography

/**
 * When anctiverAndroid is 0, state is read as a count; for any other value, it is passed to
 * stringResource as a resource id.
 */
class BadgeLambda(
    private val state: Int,
    private val anctiverAndroid: Int,
) {

    @Composable
    operator fun invoke(p1: BoxScope) {
        when (anctiverAndroid) {
            0 -> {
                val rawCount = state
                // The label is only recomputed when the count changes
                val name = remember(rawCount) {
                    // Worked values: 0 or -3 give "AD", Int.MAX_VALUE gives "∞", 150 gives "99+"
                    // and 42 gives "42". The MAX_VALUE check must come before the > 99 check, or
                    // it would show "99+".
                    when {
                        rawCount <= 0 -> "AD"
                        rawCount == Int.MAX_VALUE -> "∞"
                        rawCount > 99 -> "99+"      // 最多显示99+
                        else -> rawCount.toString()
                    }
                }
                AnimatedContent(name, label = "", content = { AnimatedTextLambda.instance.invoke(this, it) })
            }
            else -> Text(stringResource(state), style = AppTypography.buttonStyle)
        }
    }
}
