// Stand-in for DivKit's loaded bitmap result (renamed in the tree).
package images

import android.graphics.Bitmap

class BitmapState(val bitmap: Bitmap) : ImageState
