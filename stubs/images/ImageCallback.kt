// Stand-in for DivKit's image download callback (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package images

interface ImageCallback
