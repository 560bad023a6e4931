// Stand-in for DivKit's value converters (R8-renamed; DivKit is not available here), named as the
// code names them.
package bk

object g {
    @JvmField val h: Any? = null
    @JvmField val i: Any? = null
}
