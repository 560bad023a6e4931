// Stand-in for the bundled player's supplier of an optional media source factory (renamed in the tree): makes
// the factory class with the data source factory.
package mediasource

import datasource.SourceFactory as DataSourceFactory
import supplier.FactorySupplier

class ReflectiveSupplier(
    val factoryClass: Class<out SourceFactory>,
    val dataSourceFactory: DataSourceFactory,
    val kind: Int,
) : FactorySupplier {
    override fun get(): Any = factoryClass.getConstructor(DataSourceFactory::class.java).newInstance(dataSourceFactory)
}
