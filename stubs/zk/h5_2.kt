// Stand-in for a DivKit model class (R8-renamed; DivKit is not available here), named as
// app/util4/CommonUtils.kt names it: holds the values it is built with, companion members as called.
package zk

class h5_2 {
    companion object {
        @JvmField val u: Any? = null
    }
}
