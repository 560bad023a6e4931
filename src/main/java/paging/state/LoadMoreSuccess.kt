/*
 * Buffer result carrying the list from a successful later page load.
 */
package paging.state

internal data class LoadMoreSuccess(val dataList: List<Any?>) : BufferResult()
