/*
 * States the in-progress list reports: loading, then a first page or a further page of items.
 */
package com.melnelia.housecolor.mygallery.uistate

/** The in-progress tab's list of My Gallery. */
sealed interface InProgressUiState {
    object Loading : InProgressUiState

    data class LoadInitSuccess(val items: List<Any>) : InProgressUiState

    data class LoadMoreSuccess(val items: List<Any>) : InProgressUiState
}
