// Stand-in for Media3's playlist (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package playback

class MediaSourceList(val eventHandler: Any?)
