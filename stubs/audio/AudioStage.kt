// Stand-in for Media3's AudioProcessor (renamed in the tree).
package audio

import java.nio.ByteBuffer
import java.nio.ByteOrder

interface AudioStage {
    companion object {
        @JvmField
        val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}
