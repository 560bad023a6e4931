// Stand-in for an R8-merged Facebook SDK helper class (obfuscated name kept; the Facebook SDK is not in the build):
// w() is the element count of an on-device model tensor's shape.
package b1

object e {
    @JvmStatic
    fun w(shape: IntArray): Int = shape.fold(1) { count, dim -> count * dim }
}
