// Stand-in for DivKit's function-argument formatter (renamed by the decompiler).
package formatting

class ArgumentToString : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = if (value is String) "'$value'" else value.toString()

    companion object {
        @JvmField val INSTANCE = ArgumentToString()
    }
}
