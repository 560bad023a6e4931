// Stand-in for DivKit's image loader wrapper (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imageloading

import images.ImageLoader

/** Hands every request to the loader it wraps. */
class ColorMesh(loader: ImageLoader) : ImageLoader by loader
