package app.svg

import pi.Cancellable
import pi.ImageCallback

class DeferredImageCanceller(
    val loader: SvgImageLoader,
    val imageUrl: String,
    val callback: ImageCallback
) : Cancellable {
    override fun cancel() {
        // Runs loadImage for the stored url and callback; the Cancellable it returns is discarded.
        loader.loadImage(imageUrl, callback)
    }
}
