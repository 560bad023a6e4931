/*
 * Shapes() with no arguments keeps Material3's default corner sizes for every size class.
 */
package app.theme

import androidx.compose.material3.Shapes

/** The Material shapes the app theme passes on; the defaults. */
object AppShapes {
    val shapes = Shapes()
}
