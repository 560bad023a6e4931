// Stand-in for Media3's AudioProcessor.AudioFormat (renamed in the tree).
package audio

class AudioFormatInfo(val sampleRate: Int, val channelCount: Int, val encoding: Int) {
    companion object {
        @JvmField
        val NOT_SET = AudioFormatInfo(-1, -1, -1)
    }
}
