/*
 * Stores the arguments of one button composable so it can be called again later with the same
 * inputs. Each constructor records a switch index and packs its third argument into extra. invoke
 * uses that index to pick the target and casts extra back to the type it came from.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderButton
import app.ui.DispatchingFunction0

internal class ButtonRenderLambda(
    private val switchIndex: Int,
    val modifier: Modifier,
    val text: String,
    val extra: Any,
    val fontSize: Long,
    val onClick: () -> Unit,
    val changed: Int
): (Any?, Any?) -> Unit {

    /**
     * Index 0 is used by RoundedButton: extra holds the Shape, and onClick is stored as a plain
     * function and cast back to DispatchingFunction0 in invoke.
     */
    constructor(
        modifier: Modifier,
        shape: Shape,
        fontSize: Long,
        text: String,
        onClick: DispatchingFunction0,
        changed: Int
    ) : this(
        0,
        modifier,
        text,
        shape as Any,
        fontSize,
        onClick as () -> Unit,
        changed
    )

    /**
     * Index 1 keeps a String in extra for VastRenderButton.Render.
     */
    constructor(
        modifier: Modifier,
        text: String,
        extra: String,
        fontSize: Long,
        onClick: () -> Unit,
        changed: Int
    ) : this(
        1,
        modifier,
        text,
        extra as Any,
        fontSize,
        onClick,
        changed
    )

    /**
     * The flags passed to invoke are ignored and changed or 1 sets bit 0. For index 0,
     * RoundedButton's skip test needs that bit clear, so the replayed call always runs its body.
     */
    override fun invoke(composer: Any?, flags: Any?) {
        when (switchIndex) {
            0 -> NativeAdButtons.RoundedButton(
                    modifier,
                    extra as Shape,
                    fontSize,
                    text,
                    onClick as DispatchingFunction0,
                    composer as Composer,
                    changed or 1
            )
            else -> VastRenderButton.Render(
                modifier,
                text,
                extra as String,
                fontSize,
                onClick,
                composer as Composer,
                changed or 1
            )
        }
    }
}
