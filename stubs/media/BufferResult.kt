// Stand-in for Media3's load event info (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package media

class BufferResult
