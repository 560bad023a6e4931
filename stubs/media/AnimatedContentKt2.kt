// Stand-in for Media3's media period id (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package media

class AnimatedContentKt2(val periodUid: Any?, val windowSequence: Long) {
    fun copyWithPeriodUid(newPeriodUid: Any?) = AnimatedContentKt2(newPeriodUid, windowSequence)
}
