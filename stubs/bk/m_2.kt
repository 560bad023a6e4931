// Stand-in for DivKit's type helpers (R8-renamed; DivKit is not available here), named as the code
// names them.
package bk

object m_2 {
    @JvmField val b: Any? = null
    @JvmField val d: Any? = null
    @JvmField val f: Any? = null
}
