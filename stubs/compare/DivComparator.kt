// Stand-in for DivKit's property comparisons (renamed in the tree): stand-in values are constants, compared by equality.
package compare

import divmodel.Background
import divmodel.Size

object DivComparator {
    @JvmStatic
    fun backgroundEqual(a: Background?, b: Background?): Boolean = a == b

    @JvmStatic
    fun backgroundConstant(background: Background?): Boolean = true

    @JvmStatic
    fun insetsEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun insetsConstant(insets: Any?): Boolean = true

    @JvmStatic
    fun sizeEqual(a: Size?, b: Size?): Boolean = a == b

    @JvmStatic
    fun sizeConstant(size: Size?): Boolean = true

    @JvmStatic
    fun pivotEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun pivotConstant(pivot: Any?): Boolean = true
}
