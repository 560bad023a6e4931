// Stand-in for Guava's Supplier as the bundled player uses it for media source factories (renamed in the tree).
package supplier

fun interface FactorySupplier {
    fun get(): Any
}
