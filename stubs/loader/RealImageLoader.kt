// Stand-in for Coil's image loader (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package loader

class RealImageLoader
