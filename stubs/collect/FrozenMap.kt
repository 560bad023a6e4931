// Stand-in for Guava's ImmutableMap as the bundled player uses it (renamed in the tree).
package collect

object FrozenMap {
    @JvmField val EMPTY: Map<String, List<String>> = emptyMap()
}
