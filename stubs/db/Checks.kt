// Stand-in for Media3's Log/Assertions helper (renamed by the decompiler; Media3 is not in the build).
package db

object Checks {
    fun unhandled() {}
}
