// Stand-in for DivKit's image widget (DivKit is not built here): an ImageView that knows whether its image has loaded.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.view2.SnapshotAction

open class DivImageView(context: Context) : ImageView(context) {
    var imageLoaded = false
    private var imageChangeCallback: SnapshotAction? = null

    /** Whether the image is already loaded (a later delivery is then not applied). */
    fun k(): Boolean = imageLoaded

    fun setCurrentBitmapWithoutFilters(bitmap: Bitmap?) {
        setImageBitmap(bitmap)
        imageChangeCallback?.invoke()
    }

    fun setImageChangeCallback(callback: SnapshotAction?) {
        imageChangeCallback = callback
    }
}
