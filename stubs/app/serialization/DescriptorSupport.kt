// Stand-in for kotlinx.serialization's internal descriptor hash helper (renamed by the decompiler).
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorSupport {
    /** Hash of a descriptor from its name, elements and type parameters. */
    @JvmStatic
    fun compute(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        for (index in 0 until descriptor.elementsCount) {
            // Hashes element names; kotlinx.serialization instead hashes the element descriptors'
            // serial names and kinds.
            result = 31 * result + descriptor.getElementName(index).hashCode()
        }
        return result
    }
}
