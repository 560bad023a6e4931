// Stand-in for DivKit's ParsingException (obfuscated package kept; DivKit is not in the build).
package mk

class ParsingException(message: String? = null) : RuntimeException(message)
