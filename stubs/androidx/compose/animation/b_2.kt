// Stand-in for R8-outlined StringBuilder steps that the code names androidx.compose.animation.b_2.
package androidx.compose.animation

object b_2 {
    @JvmStatic
    fun q(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()

    @JvmStatic
    fun l(head: Any, tail: String?): String = head.toString() + tail

    @JvmStatic
    fun j(value: Int, tail: String?, builder: StringBuilder): StringBuilder = builder.append(value).append(tail)

    @JvmStatic
    fun u(head: String?): StringBuilder = StringBuilder().append(head)
}
