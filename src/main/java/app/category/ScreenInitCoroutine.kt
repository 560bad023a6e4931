/*
 * Each call sends another Refresh, so launching it twice refreshes twice.
 */
package app.category

import app.library.pager.LibraryViewModel
import paging.state.Refresh

/**
 * Coroutine body that sends Refresh to the library view model once and completes without
 * suspending.
 */
internal suspend fun ScreenInitCoroutine(viewModel: LibraryViewModel) {
    viewModel.onIntent(Refresh)
}
