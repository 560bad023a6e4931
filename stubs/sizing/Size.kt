// Stand-in for Coil's size; a dimension is a pixel count or UndefinedDimension (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package sizing

class Size(val width: Any, val height: Any)
