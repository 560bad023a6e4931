// Stand-in for DivKit's image loading reference (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package images

interface Cancellable {
    fun cancel()
}
