// Stand-in for a copy of kotlinx.serialization's TripleSerializer (obfuscated name kept): its three element serializers.
package kotlinx.util

import kotlinx.serialization.KSerializer

class n1_2(@JvmField val a: KSerializer<*>, @JvmField val b: KSerializer<*>, @JvmField val c: KSerializer<*>)
