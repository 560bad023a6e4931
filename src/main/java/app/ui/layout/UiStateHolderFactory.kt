package app.ui.layout

/**
 * Restores a holder whose status equals the saved enum value.
 */
internal object UiStateHolderFactory : Function1<LoadingStatus, UiStateHolder> {
    override fun invoke(it: LoadingStatus): UiStateHolder =
        UiStateHolder(it)
    // Reconstruct the `UiStateHolder` from the saved status
}
