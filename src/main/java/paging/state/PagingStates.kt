package paging.state

import app.viewmodel.DirInitializer
import app.viewmodel.ViewState

/** What the library pager asks its view model for. */
sealed interface PagingIntent

/** Show the cached list, then fetch the first page again. */
object Refresh : PagingIntent

/** Fetch the page after the items already loaded. */
object LoadMore : PagingIntent

/** The list states a library page shows. */
sealed class BufferResult : ViewState

/** Nothing loaded yet. */
object Initial : BufferResult()

/** The cached list is shown. */
object CacheLoaded : DirInitializer

/** The first page came from the network. */
object RefreshLoaded : DirInitializer

/** A fetch failed; retryEnabled when nothing is shown that a retry page would hide. */
data class LoadFailed(val retryEnabled: Boolean) : DirInitializer

/** A further page is being fetched. */
object LoadStarted : DirInitializer

/** A further page arrived; noMore when it was shorter than a page. */
data class LoadEnded(val isEmpty: Boolean, val noMore: Boolean) : DirInitializer
