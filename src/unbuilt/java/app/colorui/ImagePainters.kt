package app.colorui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Painters of the app's drawables. */
object ImagePainters {
    @Composable
    fun loadPainter(id: Int): Painter = painterResource(id)
}
