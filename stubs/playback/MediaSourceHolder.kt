// Stand-in for Media3's playlist entry (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package playback

class MediaSourceHolder(val uid: Any?, val firstWindowIndex: Int) {
    val mediaPeriodIds = ArrayList<Any?>()
}
