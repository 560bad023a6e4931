/*
 * Buffer result carrying the list from a successful initial load.
 */
package paging.state

internal data class LoadInitSuccess(val dataList: List<Any?>) : BufferResult()
