// Stand-in for an R8-merged supplier of the bundled player (obfuscated name kept): kind 7 gives the progressive
// media source factory over the data source factory. [owner] is the loader that asked (ui.binding.DivStateHolder).
package io.bidmachine.media3.common

import datasource.SourceFactory as DataSourceFactory
import supplier.FactorySupplier

class w_2(val kind: Int, val owner: Any, val dataSourceFactory: DataSourceFactory) : FactorySupplier {
    class Progressive(val dataSourceFactory: DataSourceFactory) : mediasource.SourceFactory

    override fun get(): Any = Progressive(dataSourceFactory)
}
