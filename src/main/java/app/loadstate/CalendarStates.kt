package app.loadstate

import app.viewmodel.DirInitializer
import app.viewmodel.ViewState

/** What the daily tab asks its view model for. */
sealed interface CalendarIntent

/** Show the cached days, then fetch the first page again. */
object LoadInit : CalendarIntent

/** Fetch the days after the ones already loaded. */
object LoadMore : CalendarIntent

/** The day lists the daily tab shows. */
sealed class LoadState : ViewState

/** Nothing loaded yet. */
object CalendarViewState : LoadState()

/** The cached days are shown. */
object CacheLoaded : DirInitializer

/** The first page came from the network. */
object InitLoadDone : DirInitializer

/** The first page failed; isEmpty when no days are shown. */
data class LoadEmpty(val isEmpty: Boolean) : DirInitializer

/** A further page is being fetched. */
object LoadMoreStart : DirInitializer

/** A further page arrived; reachedEnd when it was shorter than a page. */
data class LoadMoreEnd(val reachedEnd: Boolean) : DirInitializer

/** A further page failed. */
object LoadMoreFailed : DirInitializer
