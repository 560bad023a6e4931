// Stand-in for an R8-outlined message step that the code names app.compose.ComposeNodeHelper: text, number,
// text, number, text.
package app.compose

object ComposeNodeHelper {
    @JvmStatic
    fun concat(first: Int, second: Int, head: String, middle: String, tail: String): String = head + first + middle + second + tail
}
