/*
 * Holds the arguments for ColorDetailDialog and passes them on when invoked as a composable, so a
 * caller can hand the dialog around as one object.
 */
package app.color.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/**
 * showDialog is shared with the dialog, which reads it to decide whether to draw and sets it false
 * to close.
 */
class ColorDialogLambda(
    private val colorDetail: () -> ColorDetail?,
    private val colorSource: () -> ColorSourceData?,
    private val showDialog: MutableState<Boolean>,
    private val onDeleteClick: (ColorDetail, ColorSourceData) -> Unit,
    private val onReplayClick: (ColorDetail, ColorSourceData) -> Unit,
    private val variant: Int
) {
    // Recomposes the bottom dialog; both variants do the same.
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> ColorDetailDialog(colorDetail, colorSource, showDialog, onDeleteClick, onReplayClick)
            else -> ColorDetailDialog(colorDetail, colorSource, showDialog, onDeleteClick, onReplayClick)
        }
    }
}
