// Stand-in for kotlinx.serialization's internal ContextDescriptor (renamed by the decompiler).
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/**
 * This class has no equals or hashCode, so two instances are equal only when they are the same
 * object. kotlinx.serialization's ContextDescriptor compares original and kClass.
 */
class ContextDescriptor(private val original: SerialDescriptor, val kClass: KClass<*>) :
    SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
}
