// Stand-in for Media3's SonicAudioProcessor (renamed in the tree): its speed, pitch, formats and buffers.
package audio

import java.nio.ByteBuffer
import java.nio.ShortBuffer

class SpeedStage : AudioStage {
    var speed = 1.0f
    var pitch = 1.0f
    var pendingInputFormat = AudioFormatInfo.NOT_SET
    var pendingOutputFormat = AudioFormatInfo.NOT_SET
    var inputFormat = AudioFormatInfo.NOT_SET
    var outputFormat = AudioFormatInfo.NOT_SET
    var buffer: ByteBuffer = AudioStage.EMPTY_BUFFER
    var shortBuffer: ShortBuffer = AudioStage.EMPTY_BUFFER.asShortBuffer()
    var outputBuffer: ByteBuffer = AudioStage.EMPTY_BUFFER
    var pendingOutputSampleRate = -1
}
