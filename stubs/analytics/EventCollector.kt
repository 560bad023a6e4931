// Stand-in for a player's analytics collector (renamed by the decompiler; the player is not in the build).
package analytics

import media.MediaKey

interface EventCollector {
    fun onEvent(windowIndex: Int?, key: MediaKey?, code: Int)
}
