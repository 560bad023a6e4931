package app.svg

import pi.Cancellable
import pi.ImageCallback

class DeferredImageCanceller(
    val loader: SvgImageLoader,
    val imageUrl: String,
    val callback: ImageCallback
) : Cancellable {
    // The load starts with the handle; cancel stops it.
    private val load = loader.loadImage(imageUrl, callback)

    override fun cancel() {
        load.cancel()
    }
}
