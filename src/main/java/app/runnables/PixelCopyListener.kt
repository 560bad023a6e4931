/*
 * Forwards a finished PixelCopy result code, together with the shared ObjectRef and host, to
 * sa_2.a.
 */
package app.runnables

import android.view.PixelCopy
import com.inmobi.media.sa_2

class PixelCopyListener(
    val sessionJson: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val host: sa_2
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(result: Int) {
        sa_2.a(sessionJson, host, result)
    }
}
