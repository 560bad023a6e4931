// Stand-in for Firebase Remote Config's cache client (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package remoteconfig

class ConfigFetchCache(private var cached: ConfigContainer? = null) {
    fun getCached(): ConfigContainer? = cached
}
