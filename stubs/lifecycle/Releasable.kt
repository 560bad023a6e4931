// Stand-in for a Media3 releasable resource (renamed by the decompiler).
package lifecycle

interface Releasable {
    fun release()
}
