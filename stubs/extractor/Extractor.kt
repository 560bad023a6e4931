// Stand-in for Media3's Extractor (renamed in the tree; Media3 is not in the build).
package extractor

interface Extractor {
    fun release()
}
