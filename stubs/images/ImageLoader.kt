// Stand-in for DivKit's image loader (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package images

interface ImageLoader {
    fun loadImage(imageUrl: String, callback: ImageCallback): Cancellable
    fun loadImageBytes(imageUrl: String, callback: ImageCallback): Cancellable
}
