/*
 * Chooses which paint session, if any, the dialog thumbnail should draw. It reads the shared
 * download UI state when invoked, keeps its session only while the phase ordinal is 2 or 4, and
 * only when that session's id matches the paint of the given ColorDetail. In every other case it
 * returns null. Because it is a function object, each call re-reads the current state value.
 */
package app.color.ui

import androidx.compose.runtime.State
import app.color3.ColorSession
import com.melnelia.housecolor.model.ColorDetail
import app.ui3.CompleteUiState
import app.ui3.CompleteUiState as DownloadUiState

/**
 * Returns the state's session when its phase is the third or fifth one and it belongs to the paint of [colorDetail].
 */
class SelectedPaintLookup(private val colorDetail: ColorDetail, private val downloadState: State<*>, private val typeCode: Int) : () -> ColorSession? {
    /**
     * Example: if the state's ordinal is 4 and colorData.id equals paintId, it returns colorData.
     * If the ordinal is 3, or the ids differ, it returns null.
     */
    override fun invoke(): ColorSession? {
        // DownloadUiState is an alias of CompleteUiState, so all three branches cast to the same
        // type and run the same check; typeCode does not change the result.
        return when (typeCode) {
            0 -> {
                // This is an unchecked cast: if the State holds any other type, it throws
                // ClassCastException.
                val downloadUiState = downloadState.value as DownloadUiState
                val ordinal = downloadUiState.state.ordinal
                if (ordinal == 2 || ordinal == 4) {
                    // If colorData is null, the branch still yields null either way, because it
                    // returns colorData itself.
                    if (downloadUiState.colorData?.id == colorDetail.paintId) {
                        downloadUiState.colorData
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            1 -> {
                val downloadUiState = downloadState.value as DownloadUiState
                val ordinal = downloadUiState.state.ordinal
                if (ordinal == 2 || ordinal == 4) {
                    if (downloadUiState.colorData?.id == colorDetail.paintId) {
                        downloadUiState.colorData
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            else -> {
                val downloadUiState = (downloadState.value as CompleteUiState)
                val ordinal = downloadUiState.state.ordinal
                if (ordinal == 2 || ordinal == 4) {
                    if (downloadUiState.colorData?.id == colorDetail.paintId) {
                        downloadUiState.colorData
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }
}
