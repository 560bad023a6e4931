// Stand-in for Media3's WAV extractor log lines (renamed by the decompiler).
package media

import android.util.Log

object WavLog {
    @JvmStatic fun onSkipChunk() { Log.w("WavHeaderReader", "Ignoring unknown WAV chunk") }
    @JvmStatic fun onUnsupportedForm() { Log.e("WavHeaderReader", "Unsupported form type") }
}
