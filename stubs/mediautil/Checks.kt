// Stand-in for Media3's Assertions (renamed in the tree).
package mediautil

object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw IllegalStateException()

    @JvmStatic
    fun <T> checkStateNotNull(value: T?, message: String): T = value ?: throw IllegalStateException(message)
}
