// Stand-in for Media3's track id generator (the ad SDKs' player copy; Media3 is not served here).
package app.zip

class TrackIdGenerator {
    var trackId = -1
        private set

    fun generateNewId() {
        // The first id is always 0 and ids step by one here; Media3's generator takes its first id
        // and step from its constructor.
        trackId++
    }

    fun ensureInitialized() {
        check(trackId >= 0) { "generateNewId() must be called first" }
    }
}
