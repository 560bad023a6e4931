// Stand-in for kotlinx.serialization's internal SerialDescriptorImpl (renamed by the decompiler).
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorImpl(original: SerialDescriptor, val typeParameters: Array<SerialDescriptor>) :
    SerialDescriptor by original
