package image.fetch

import app.color3.ColorDispatchFunction
import coil.decode.ExifOrientationPolicy as ColoredItem
import coil.decode.ImageSource as SourceHolder
import coil.request.Options as RequestOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Holds a semaphore permit while the image is loaded.
 * Always releases the permit — even on cancellation or error — via [Semaphore.withPermit].
 */
internal class ThrottledImageFetcher(
    val sourceHolder: SourceHolder,
    val sourceCache: RequestOptions,
    val limiter: Semaphore,
    val owner: ColoredItem,
) {
    /**
     * Callers beyond the semaphore's permits suspend here. runInterruptible lets cancellation
     * interrupt the blocking load while the permit is held.
     */
    suspend fun loadImage(): FetchedDrawable = limiter.withPermit {
        runInterruptible(block = ColorDispatchFunction(this, 10)) as FetchedDrawable
    }
}
