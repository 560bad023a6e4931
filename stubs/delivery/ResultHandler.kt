// Stand-in for an SDK result delivery callback (renamed in the tree).
package delivery

fun interface ResultHandler {
    fun deliver(result: Any?)
}
