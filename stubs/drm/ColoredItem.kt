// Stand-in for Media3's DRM session event listener (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package drm

import media.AnimatedContentKt2

interface ColoredItem {
    fun created(i: Int, w: AnimatedContentKt2?)
    fun resource(i: Int, w: AnimatedContentKt2?, extra: Int)
    fun started(i: Int, w: AnimatedContentKt2?)
    fun loadFailed(i: Int, w: AnimatedContentKt2?, exception: Exception?)
    fun selected(position: Int, w: AnimatedContentKt2?)
    fun released(i: Int, w: AnimatedContentKt2?)
}
