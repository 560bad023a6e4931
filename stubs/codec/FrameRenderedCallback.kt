// Stand-in for Media3's frame-rendered forwarder (renamed in the tree): passes MediaCodec's callback on.
package codec

import android.media.MediaCodec
import videoframes.FrameListener

class FrameRenderedCallback(val kind: Int, val adapter: Any?, val listener: FrameListener) : MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(presentationTimeUs, nanoTime)
    }
}
