/*
 * Data class pairing a SparseArray of ColorCount with a SparseArray of ColorGroupInfo.
 */
package app.color3

import android.util.SparseArray

data class ColorDetailData(
    val colorList: SparseArray<ColorCount>,
    val groupList: SparseArray<ColorGroupInfo>,
)
