package app.ui.pressfx

/** Whether a pressable element is held down. */
enum class PressState { Idle, Pressed }
