// Stand-in for Guava's empty ImmutableList as Media3 uses it (renamed by the decompiler).
package collect

object TrackSelectionArray {
    @JvmField val EMPTY: List<Nothing> = emptyList()
}
