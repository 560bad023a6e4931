/*
 * Visits each index once; for example, [1, 2, 3] with even elements times 10 becomes [1, 20, 3].
 */
package app.collection

/** Replaces every element that [findBlock] matches with [transform] of it, in place. */
inline fun <T> MutableList<T>.updateWhere(findBlock: (T) -> Boolean, transform: (T) -> T) {
    for (i in indices) {
        if (findBlock(this[i])) this[i] = transform(this[i])
    }
}
