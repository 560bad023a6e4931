// Stand-in for Media3's decoder input buffer (renamed in the tree): its crypto info.
package decoderinput

import android.media.MediaCodec

class DecoderInput {
    val cryptoInfo = MediaCodec.CryptoInfo()
}
