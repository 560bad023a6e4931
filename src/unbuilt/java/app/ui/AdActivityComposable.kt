/*
 * Adapts five unrelated callbacks to one two-argument function type, choosing the behaviour from
 * mode and casting the three stored values to the types that mode needs. Mode 0 moves a pager item
 * along the pager's axis by a stored offset. Modes 1 to 3 render ad screens for an activity, mode
 * 4 shows the extend-time dialog, and any other mode draws a colour group. Composable modes first
 * check the change flags in p2 and, when nothing changed, skip their group instead of rendering.
 */
package app.ui

import ads.AdTextContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.color3.ColorGroupInfo
import app.debug2.ExtendTimeDialog
import app.settings2.SettingsAction
import app.tips.GroupComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import expressions.ExpressionResolver
import model.PagerOrientation
import model.PagerSpec

/**
 * library, stateSetObjectValue and objectValue carry different types in each mode, so the caller
 * must pair them with the mode the branches expect.
 */
class AdActivityComposable(
    val library: Any?,
    val stateSetObjectValue: Any?,
    val objectValue: Any?,
    val mode: Int
) : (Any, Any) -> Unit {
    /**
     * Builds a mode-4 instance: state becomes the confirm state, debugModeAction the action, and
     * state2 the dismiss state.
     */
    constructor(state: androidx.compose.runtime.MutableState<Boolean?>, state2: androidx.compose.runtime.MutableState<Boolean?>) : this(state, SettingsAction.debugModeAction, state2, 4) {
    }

    /**
     * Each branch casts its values unchecked, so a value of the wrong type for the mode throws
     * ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any) {
        when (mode) {
            0 -> {
                val itemView = (p1 as com.yandex.div.core.view2.divs.b_2).itemView
                // p2 is the item position used as the key; a position with no stored offset leaves
                // the view unmoved.
                val pxf = ((library as android.util.SparseArray<Float>).get((p2 as Number).toInt()))
                if (pxf != null) {
                    val px = pxf.toFloat()
                    // The orientation is evaluated on every call, so an offset of 12f at position
                    // 3 becomes translationX = 12 for a horizontal pager, otherwise translationY =
                    // 12.
                    if ((stateSetObjectValue as PagerSpec).orientation.evaluate(objectValue as ExpressionResolver) == PagerOrientation.HORIZONTAL) {
                        itemView.translationX = px
                    } else {
                        itemView.translationY = px
                    }
                }
            }
1 -> {
    val composer = p1 as Composer
    // Skip when the composer reports nothing has changed.
    if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val controller = stateSetObjectValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.i
        // The close delay comes from the activity intent and is 0 when the extra is absent;
        // controller.requestForceClose is passed as a callback.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2.b(library as MraidActivity, controller.b.l.g as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2, (library as MraidActivity).intent.getIntExtra("CLOSE_DELAY_SECONDS", 0), com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.b_2.f, controller::requestForceClose, objectValue as AdTextContent, composer, 3144)
    }
}
2 -> {
    val composer = p1 as Composer
    if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val Publisher: StaticAdActivity = library as StaticAdActivity
        // The close delay defaults to 0 seconds when the intent has no such extra.
        val closeDelay = Publisher.intent.getIntExtra("CLOSE_DELAY_SECONDS", 0)
        val controller = StaticAdActivity.c
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2.b(Publisher, (stateSetObjectValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.b_2), closeDelay, controller::onButtonRendered, controller::dismiss, objectValue as AdTextContent, composer, 64)
    }
}
3 -> {
    val composer = p1 as Composer
    if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // objectValue is passed on as composable content.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.b0_2.i(library as VastActivity, stateSetObjectValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l, objectValue as (Composer, Int) -> Unit, composer, 8)
    }
}
4 -> {
    val composer = p1 as Composer
    if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The dismiss lambda is stored once in the composition and then reused, because it is
        // rebuilt only while the slot is still empty.
        composer.startReplaceableGroup(1546381820)
        var onDismiss = composer.rememberedValue()
        if (onDismiss === Composer.Empty) {
            val dismissState = objectValue as androidx.compose.runtime.MutableState<Boolean?>
            onDismiss = {
                dismissState.value = false
            }
            composer.updateRememberedValue(onDismiss)
        }
        val dismiss = onDismiss as () -> Unit
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1546384741)
        val confirmState = library as androidx.compose.runtime.MutableState<Boolean?>
        val changed = composer.changed(confirmState) or composer.changed(stateSetObjectValue as () -> Unit)
        var onConfirm = composer.rememberedValue()
        // The confirm lambda is rebuilt when the confirm state or the action changes, so it always
        // writes to the current state.
        if (changed || onConfirm === Composer.Empty) {
            onConfirm = { confirmed: Boolean ->
                if (confirmed) {
                    // Only a true confirmation writes state; a false confirmation leaves the value
                    // unchanged.
                    confirmState.value = true
                }
            }
            composer.updateRememberedValue(onConfirm)
        }
        val confirm = onConfirm as (Boolean) -> Unit
        composer.endReplaceableGroup()
        ExtendTimeDialog.Content(dismiss, confirm, composer, 6)
    }
}
else -> {
    val composer = p1 as Composer
    if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // library is the group shown, stateSetObjectValue the selected group or null, and
        // objectValue the callback for a picked group.
        GroupComposables.ColorGroup(
            null,
            library as ColorGroupInfo,
            stateSetObjectValue as ColorGroupInfo?,
            objectValue as (ColorGroupInfo) -> Unit,
            composer,
            576
        )
    }
}
        }
    }
}
