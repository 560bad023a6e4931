// Stand-in for ThinkingData's save-message handler (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package android.support.v4.media

import android.os.Handler
import android.os.Looper

class a_2(val owner: Any?, looper: Looper) : Handler(looper)
