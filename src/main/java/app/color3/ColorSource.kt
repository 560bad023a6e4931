/*
 * Unknown is the only constant, so every capture reports it.
 */
package app.color3

/** Where a saved capture of a picture came from; the painting view reports it as Unknown. */
enum class ColorSource {
    Unknown,
}
