// Stand-in for kotlinx.serialization's polymorphic descriptor builder lambda (renamed by the decompiler).
package app.common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DescriptorBuilderBlock(val serializer: PolymorphicSerializer<*>, val caseIndex: Int) :
    (ClassSerialDescriptorBuilder) -> Unit {
    /**
     * Unlike PolymorphicSerializer's own block, this never sets the builder's annotations from the
     * serializer.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                SerialKind.CONTEXTUAL,
            ),
        )
    }
}
