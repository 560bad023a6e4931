// Stand-in for a media source's event dispatcher (renamed by the decompiler; the player is not in the build).
package mediasource

import media.MediaKey

class SourceDispatcher(val index: Int, val periodKey: MediaKey?)
