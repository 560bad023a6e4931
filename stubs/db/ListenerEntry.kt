// Stand-in for Media3's ListenerSet.ListenerHolder (renamed by the decompiler; Media3 is not in the build).
package db

class ListenerEntry(val listener: Any?) {
    var released = false
    var notified = false
    val flags = HashSet<Int>()
}
