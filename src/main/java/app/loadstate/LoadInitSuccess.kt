/*
 * A LoadState variant holding an untyped list of items; equality compares list contents.
 */
package app.loadstate

data class LoadInitSuccess(val dataList: List<Any>) : LoadState()
