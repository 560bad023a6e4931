// Stand-in for kotlinx.serialization.json's naming checks before a names map is built (library-internal): the
// descriptor and Json settings the map is built for; no further check.
package jsonnaming

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

object NamingValidation {
    @JvmStatic
    fun validate(descriptor: SerialDescriptor, json: Json) {}
}
