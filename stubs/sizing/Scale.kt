// Stand-in for Coil's scale (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package sizing

enum class Scale { FILL, FIT }
