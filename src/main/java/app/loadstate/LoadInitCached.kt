/*
 * A LoadState variant carrying an untyped item list; data-class equality compares the list.
 */
package app.loadstate

data class LoadInitCached(val dataList: List<Any>) : LoadState()
