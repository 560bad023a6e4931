/*
 * The four content states LoadingStateContent switches between when drawing.
 */
package app.ui.layout

enum class LoadingStatus {
    Success,
    Empty,
    Error,
    Loading
}
