package app.tips

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Holds the arguments of ConstrainedColorLayout so that same call can be replayed. The incoming
 * changed value is not used, only the stored flags.
 */
class DialogComponentsLambda(
    private val progressSize: Float,
    private val showGuideline: Boolean,
    private val guidelinePercent: Float,
    private val modifier: Modifier,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val flags = updateChangedFlags(changedFlags or 1)
        DialogComponents.ConstrainedColorLayout(
            progressSize,
            showGuideline,
            guidelinePercent,
            modifier,
            composer,
            flags
        )
        return
    }
}
