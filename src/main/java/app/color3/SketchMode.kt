/*
 * Mono passes 1 and Colored passes 2 as sketchType.
 */
package app.color3

/** How the sketch pass draws the line art; value is the shader's sketchType. */
enum class SketchMode(val value: Int) {
    Mono(1),
    Colored(2),
}
