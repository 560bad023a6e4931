/*
 * The screen sends the intents, which are singletons. The screen renders the states; both are data
 * classes, so two with equal fields are equal. The DirInitializer types are one-time events rather
 * than states. GalleryInitialState gives a tab an empty list until its first page arrives.
 */
package app.contract

import app.viewmodel.DirInitializer
import app.viewmodel.ViewState
import com.melnelia.housecolor.model.MyGalleryData

// My Gallery: the intents, screen states and one-time events of its two tabs (in progress,
// finished) and their counts.

interface UiIntent

/** In-progress tab: first page, unless loaded already. */
object LoadColorsIntent : UiIntent

/** In-progress tab: the next page. */
object RefreshIntent : UiIntent

/** Finished tab: first page, unless loaded already. */
object ReloadIntent : UiIntent

/** Finished tab: the next page. */
object LoadMoreIntent : UiIntent

/** Both tab counts. */
object LoadCountsIntent : UiIntent

/** Tab counts: firstCount in progress, secondCount finished. */
data class ColorCountState(val firstCount: Int, val secondCount: Int) : ViewState

/** The pictures a tab shows, newest first. */
data class GalleryItemsState(val items: List<MyGalleryData>) : ViewState

/**
 * One shared instance; as a data class with an empty list, it equals any other empty
 * GalleryItemsState.
 */
val GalleryInitialState = GalleryItemsState(emptyList())

/** A first page is loading. */
object LoadingStateEvent : DirInitializer

/** A list was replaced or changed; isEmpty shows the empty page. */
data class EmptyStateEvent(val isEmpty: Boolean) : DirInitializer

/** A next page is loading. */
object LoadMoreStartEvent : DirInitializer

/** A next page (or, after a reload, the held list) is in; endReached ends paging. */
data class LoadMoreFinishedState(val isEmpty: Boolean, val endReached: Boolean) : DirInitializer
