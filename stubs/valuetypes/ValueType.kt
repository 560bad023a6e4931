// Stand-in for DivKit's expression value types (renamed by the decompiler).
package valuetypes

enum class ValueType(val typeName: String) {
    INTEGER("Integer"), NUMBER("Number"), BOOLEAN("Boolean"), STRING("String"),
    DATETIME("DateTime"), COLOR("Color"), URL("Url"), DICT("Dict"), ARRAY("Array")
}
