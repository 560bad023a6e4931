// Stand-in for a media source event listener (renamed by the decompiler; the player is not in the build).
package mediasource

import media.MediaKey

interface SourceListener {
    fun onSourceEvent(windowIndex: Int, key: MediaKey?, code: Int)
}
