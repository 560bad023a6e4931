// Stand-in for DivKit's string constant expression (obfuscated root kept; DivKit is not in the build).
package nk

class StringJsonValue(value: String) : Expression(value)
