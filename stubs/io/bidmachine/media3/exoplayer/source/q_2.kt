// Stand-in for an R8-merged supplier of the bundled player (obfuscated name kept): makes a factory class that
// needs no data source factory.
package io.bidmachine.media3.exoplayer.source

import mediasource.SourceFactory
import supplier.FactorySupplier

class q_2(val factoryClass: Class<out SourceFactory>, val kind: Int) : FactorySupplier {
    override fun get(): Any = factoryClass.getConstructor().newInstance()
}
