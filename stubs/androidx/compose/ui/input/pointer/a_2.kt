// Stand-in for an SDK's event queue factory (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package androidx.compose.ui.input.pointer

object a_2 {
    @JvmStatic
    fun s(): Any? = java.util.concurrent.ConcurrentLinkedQueue<Any?>()

    @JvmStatic
    fun p(head: String?, tail: String?): StringBuilder = StringBuilder().append(head).append(tail)

    @JvmStatic
    fun p(builder: StringBuilder, tail: String?): StringBuilder = builder.append(tail)
}
