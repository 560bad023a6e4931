/*
 * Chooses how a drawable resource id becomes a Painter. On API 26 and up, and for XML resources,
 * Compose's painterResource handles it. Otherwise the resource is turned into a bitmap that is
 * remembered per path, id and theme.
 */
package app.colorui

import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

object ImagePainters {

    @Composable
    fun loadPainter(index: Int): Painter {
        if (Build.VERSION.SDK_INT >= 26) return painterResource(id = index)
        // Below API 26 only XML resources go through painterResource; others are loaded as bitmaps.
        val c = LocalContext.current
        val resources = c.resources
        val value = remember { TypedValue() }
        // Passing true resolves references, so string holds the final file path, which is used to
        // detect XML files.
        val path = resources.getValue(index, value, true).run { value.string }
        if (path?.endsWith(".xml") == true) return painterResource(id = index)
        val thr = c.theme
        val bitmap = remember(path, index, thr) {
            // The direct cast works for plain bitmap drawables; any other drawable throws, and
            // ContextCompat then loads it and rasterizes it with toBitmap.
            try {
                val drawable = resources.getDrawable(index, null) as BitmapDrawable
                drawable.bitmap.asImageBitmap()
            } catch (_: Throwable) {
                val drawable = ContextCompat.getDrawable(c, index)
                (drawable ?: throw IllegalArgumentException("not found drawable, path: $path")).toBitmap().asImageBitmap()
            }
        }
        return BitmapPainter(bitmap)
    }
}
