// Stand-in for R8-outlined toString steps that the code names helpers.ComposeNodeHelper: value and closing char.
package helpers

object ComposeNodeHelper {
    @JvmStatic
    fun buildWithFloat(builder: StringBuilder, value: Float, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun buildWithInt(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
