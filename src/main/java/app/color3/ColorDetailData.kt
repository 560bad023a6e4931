package app.color3

import android.util.SparseArray

/**
 * Equality and hashing cover both fields.
 */
data class ColorDetailData(
    val colorList: SparseArray<Any?>,
    val groupList: SparseArray<ColorGroupInfo>,
)
