// Stand-in for kotlinx.serialization's EnumDescriptor (library-internal): the serial name and element names.
package serializers

class EnumDescriptor(val serialName: String, val elementsCount: Int) {
    val elementNames = ArrayList<String>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        // Drops isOptional, which kotlinx.serialization records per element.
        elementNames.add(name)
    }
}
