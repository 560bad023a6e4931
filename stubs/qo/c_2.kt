// Stand-in for a copy of kotlinx.serialization's PolymorphicSerializer (obfuscated name kept): base class and annotations.
package qo

import kotlin.reflect.KClass

class c_2(@JvmField val a: KClass<*>, @JvmField val b: List<Annotation>)
