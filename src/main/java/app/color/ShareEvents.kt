/*
 * Declares the share/save sheet's load-state enum and its one-time events. The events are plain
 * objects, so they compare by identity and carry no data.
 */
package app.color

import app.viewmodel.DirInitializer

/** Load state of the picture behind the share/save sheet. */
enum class ColorLoadState { Idle, Loading, LoadSuccess, Error }

/** One-time events of the share/save sheet. */
object ShareSuccess : DirInitializer
object ShareFailure : DirInitializer
object SaveStarted : DirInitializer
object IdleAction : DirInitializer
object ResetSaveState : DirInitializer
object SaveNotice : DirInitializer
object ShowHdAd : DirInitializer
