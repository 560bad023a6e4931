// Stand-in for Coil's null request data exception (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imagerequest

class ColorMode : RuntimeException("The request's data is null.")
