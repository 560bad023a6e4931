/*
 * States the finished list reports: loading, then a first page or a further page of items.
 */
package com.melnelia.housecolor.mygallery.uistate

/** The finished tab's list of My Gallery. */
sealed interface FinishedUiState {
    object Loading : FinishedUiState

    data class LoadInitSuccess(val items: List<Any>) : FinishedUiState

    data class LoadMoreSuccess(val items: List<Any>) : FinishedUiState
}
