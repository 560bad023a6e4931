// Stand-in for DivKit's loaded drawable result (renamed in the tree).
package images

import android.graphics.drawable.Drawable

class DrawableState(val drawable: Drawable) : ImageState
