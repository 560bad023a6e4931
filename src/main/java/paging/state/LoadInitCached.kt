/*
 * Buffer result carrying the initial-load list served from a cache.
 */
package paging.state

internal data class LoadInitCached(val dataList: List<Any?>) : BufferResult()
