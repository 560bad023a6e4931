package app.colorui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Boxes the paint screen stacks its layers in. */
object ContentBoxes {
    /** A layer over the whole parent. */
    @Composable
    fun layer(content: @Composable BoxScope.() -> Unit) = Box(Modifier.fillMaxSize(), content = content)

    /** A layer placed by [modifier]. */
    @Composable
    fun alignedLayer(modifier: Modifier, content: @Composable BoxScope.() -> Unit) = Box(modifier, content = content)

    @Composable
    fun ContentContainer(content: @Composable BoxScope.() -> Unit) = Box(Modifier.fillMaxSize(), content = content)

    /** A box as large as its content. */
    @Composable
    fun Container(content: @Composable BoxScope.() -> Unit) = Box(content = content)
}
