// Stand-in for Media3's media source event listener (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package media

import com.google.android.gms.internal.ads.q0_2
import java.io.IOException

interface ColorCardContent {
    fun loadStarted(i: Int, w: AnimatedContentKt2?, loadEvent: BufferResult?, mediaLoaded: q0_2?)
    fun loaded(i: Int, w: AnimatedContentKt2?, loadEvent: BufferResult?, mediaLoaded: q0_2?)
    fun loadCanceled(i: Int, w: AnimatedContentKt2?, loadEvent: BufferResult?, mediaLoaded: q0_2?)
    fun loadError(i: Int, w: AnimatedContentKt2?, loadEvent: BufferResult?, mediaLoaded: q0_2?, exception: IOException?, wasCanceled: Boolean)
    fun formatChanged(i: Int, w: AnimatedContentKt2?, mediaLoad: q0_2?)
}
