package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.ThunkProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel() {
    /** Current UI status of the screen */
    @Volatile
    var uiState: LoadState = LoadState.Idle

    // Lazily created UI state
    val viewStateLazy: Lazy<Any?> = lazy(ThunkProvider(this, 11))

    // UI state
    val uiStateFlow: MutableStateFlow<ViewState> = viewStateLazy.value as MutableStateFlow<ViewState>

    // Lazily created flow of one-time effects
    val channelLazy: Lazy<Any?> = lazy(DefaultChannelFactory)

    /**
     * Reading the lazy here creates the flow at construction, so channel and channelLazy hold one
     * instance.
     */
    val channel: MutableSharedFlow<DirInitializer> = channelLazy.value as MutableSharedFlow<DirInitializer>

    abstract fun initialState(): ViewState

    /**
     * Returns at once. A pending emit is cancelled with viewModelScope when the ViewModel is
     * cleared.
     */
    fun emitUiState(sUiState: DirInitializer) {
        viewModelScope.launch { EmitUiStateCoroutine(this@BaseViewModel, sUiState) }
    }

    fun updateState(state: ViewState) {
        (viewStateLazy.value as MutableStateFlow<ViewState>).update { state }
    }

    fun updateWith(copy: (ViewState) -> ViewState) {
        val flow = viewStateLazy.value as MutableStateFlow<ViewState>
        // update retries its lambda when another writer changes the value first, so copy may run
        // more than once and should have no side effects.
        flow.update { copy((viewStateLazy.value as MutableStateFlow<ViewState>).value) }
    }

    /** The same for a reducer typed to the screen's own state, which the state must then be. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("updateWithTyped")
    fun <S : ViewState> updateWith(copy: (S) -> S) = updateWith(copy as (ViewState) -> ViewState)

    /**
     * Launches a coroutine safely with a fallback-able catch block.
     *
     * @param context The coroutine context to launch in.
     * @param error Callback invoked on exception, suspend-safe.
     * @param block The suspendable coroutine block.
     */
    fun launch(
        context: CoroutineContext = Dispatchers.Main,
        error: suspend () -> Unit = {},
        block: suspend () -> Unit
    ): Job {
        // Failures in block never reach the scope's exception handler. The returned Job can cancel
        // it.
        return viewModelScope.launch(context) { TryRunCoroutine(block, error) }
    }
}
