package app.viewmodel

/** A screen's state, held in [BaseViewModel.uiStateFlow]. */
interface ViewState
