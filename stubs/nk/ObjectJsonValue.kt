// Stand-in for DivKit's constant expression of any other value (obfuscated root kept; DivKit is not in the build).
package nk

class ObjectJsonValue(value: Any) : Expression(value)
