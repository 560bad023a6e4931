// Stand-in for an R8-outlined hashCode step that the code names a9.ComposeNodeHelper: adds a float's hash, then
// multiplies, as a data class hashCode does field by field.
package a9

object ComposeNodeHelper {
    @JvmStatic
    fun combineHash(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
