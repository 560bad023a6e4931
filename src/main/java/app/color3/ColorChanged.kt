/*
 * Data class holding an id, a nullable category and a ColorSource value.
 */
package app.color3

data class ColorChanged(
    val id: String,
    val category: String?,
    val source: ColorSource,
)
