// Stand-in for kotlinx.serialization's EnumSerializer (library-internal): the enum's constants.
package serializers

class EnumSerializerData(val values: Array<out Enum<*>>)
