/*
 * Declares the finished-picture page's intents, its render state and its one-time events, all as
 * singletons except the enum.
 */
package app.color.state

import app.viewmodel.DirInitializer

/** What the finished-picture page asks its view model for. */
sealed interface ColorDetailIntent {
    /** The share/save sheet opens. */
    object OpenDialog : ColorDetailIntent

    /** Confirmed replay: clear the progress and paint the picture again. */
    object Replay : ColorDetailIntent

    /** Confirmed delete: clear the files and progress and leave the page. */
    object Delete : ColorDetailIntent

    /** Load the picture again after its files were cleared. */
    object RetryLoad : ColorDetailIntent
}

/**
 * These top-level intents sit outside the sealed interface's body but still implement it, so a
 * when over ColorDetailIntent must cover them too.
 */
object InitIntent : ColorDetailIntent
object SaveIntent : ColorDetailIntent
object ShareIntent : ColorDetailIntent
object RemoveWatermarkIntent : ColorDetailIntent
object PlayIntent : ColorDetailIntent
object ResetIntent : ColorDetailIntent

/** Where the finished picture stands; LoadSuccess and RenderSuccess have its session. */
enum class RenderState { Idle, Loading, LoadSuccess, Error, RenderSuccess }

/** Start the fill replay. */
object PlayEvent : DirInitializer

/** Stop the fill replay. */
object PauseEvent : DirInitializer

/** The picture is drawn. */
object SuccessEvent : DirInitializer

/** Leave the page. */
object DismissEvent : DirInitializer
