// Stand-in for the bundled player's Format (renamed in the tree): the audio fields read here.
package media

class TrackFormat(val sampleMimeType: String?, val channelCount: Int, val sampleRate: Int)
