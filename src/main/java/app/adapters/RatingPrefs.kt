package app.adapters

import app.storage.MmkvStore

/** The rating record: when the rating prompt was first offered automatically (-1 until read, 0 never). */
object RatingPrefs {
    @JvmField
    val store: Lazy<MmkvStore> = lazy(RatingRecordFactory)

    @JvmField
    var firstShowTime = -1L
}
