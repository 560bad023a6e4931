/*
 * Replays one of eight single-text button or label composables with stored arguments, picked by
 * switchIndex. DefaultButton and SmallButton store it with indices 0 and 1 so that a later
 * composition can call them again.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.DispatchingFunction0

internal class ButtonVariantLambda(
    val modifier: Modifier,
    val text: String,
    val onClick: () -> Unit,
    val changed: Int,
    private val switchIndex: Int
): (Any?, Any?) -> Unit {

    override fun invoke(composer: Any?, flags: Any?) {
        composer as Composer
        // Bit 0 is set so that the skip tests in DefaultButton and SmallButton, which require it
        // to be clear, fail and the body reruns.
        val updatedChanged = changed or 1
        when (switchIndex) {
            0 -> NativeAdButtons.DefaultButton(modifier, text, onClick as DispatchingFunction0, composer, updatedChanged)
            1 -> NativeAdButtons.SmallButton(modifier, text, onClick as DispatchingFunction0, composer, updatedChanged)
            2 -> AdIconImages.SmallAdIcon(modifier, text, onClick as DispatchingFunction0, composer, updatedChanged)
            3 -> AdIconImages.LargeAdIcon(modifier, text, onClick as DispatchingFunction0, composer, updatedChanged)
            // Indices 4 and 5 pass onClick uncast, while the other indices cast it to
            // DispatchingFunction0; any index above 6 falls to AdTitle.
            4 -> AdTextStyles.AdTextButton(modifier, text, onClick, composer, updatedChanged)
            5 -> AdTextStyles.AdTextLink(modifier, text, onClick, composer, updatedChanged)
            6 -> AdTextStyles.AdBoldLabel(modifier, text, onClick as DispatchingFunction0, composer, updatedChanged)
            else -> AdTextStyles.AdTitle(modifier, text, onClick as DispatchingFunction0, composer, updatedChanged)
        }
    }
}
