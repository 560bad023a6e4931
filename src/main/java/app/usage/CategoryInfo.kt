/*
 * Holds one category's first-load start time and its pending paint ids.
 */
package app.usage

data class CategoryInfo(
    val name: String,
    val startTime: Long,
    val imageList: MutableSet<String> = mutableSetOf()
)
