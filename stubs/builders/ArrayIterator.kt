// Stand-in for the descriptor builder block of kotlinx.serialization's ObjectSerializer (renamed in the tree):
// gives the descriptor the serializer's annotations.
package builders

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import serializers.SingletonSerializer

class ArrayIterator(val serializer: SingletonSerializer, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.annotations = serializer.annotations
    }
}
