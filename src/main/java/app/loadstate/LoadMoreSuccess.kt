/*
 * A LoadState variant wrapping an untyped item list; equal states have equal lists.
 */
package app.loadstate

data class LoadMoreSuccess(val dataList: List<Any>) : LoadState()
