// Stand-in for a DivKit model class (R8-renamed; DivKit is not available here), named as
// app/util4/CommonUtils.kt names it: holds the values it is built with, companion members as called.
package zk

class q4_2(vararg val values: Any?) {
    companion object {
        @JvmField val F: Any? = null
        @JvmField val G: Any? = null
        @JvmField val H: Any? = null
        @JvmField val I: Any? = null
        @JvmField val J: Any? = null
        @JvmField val K: Any? = null
        @JvmField val L: Any? = null
        @JvmField val M: Any? = null
        @JvmField val N: Any? = null
        @JvmField val O: Any? = null
        @JvmField val P: Any? = null
    }
}
