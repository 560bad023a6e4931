/*
 * Thin composable wrappers: ContentBox lays the caller's content out in a Box with the given
 * modifier, and ContentContainer just invokes its content with no layout of its own.
 */
package app.colorui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentBox(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) =
    Box(modifier = modifier) {
        content()
    }


@Composable
fun ContentContainer(
    content: @Composable () -> Unit,
) = content()
