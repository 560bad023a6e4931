// Stand-in for Media3's ListenerSet.Event (renamed by the decompiler; Media3 is not in the build).
package db

interface ListenerEvent {
    fun invoke(listener: Any?)
}
