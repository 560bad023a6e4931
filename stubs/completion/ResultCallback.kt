// Stand-in for an SDK completion callback (renamed in the tree).
package completion

fun interface ResultCallback {
    fun complete(result: Any?)
}
