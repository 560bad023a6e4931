/*
 * Makes a text range clickable so a tap runs its DivActions, without changing how the text looks.
 * A tap opens a menu for the first action that has menu items, or hands every action on as a click
 * when none has them.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.zip.ZipParser
import divs.DivAction
import common.utils.SharedHelpers

class ActionClickableSpan(
    val holder: DivTextRangeHolder,
    val actions: List<DivAction>,
) : ClickableSpan() {

    /**
     * Doing nothing here leaves the text without the underline and link colour the base span would
     * apply.
     */
    override fun updateDrawState(ds: TextPaint) = Unit

    override fun onClick(v: View) {
        holder.divView.div2Component.o().apply {
            val context = holder.bindingContext
            val actions = com.moloco.sdk.internal.publisher.s_2.g(this@ActionClickableSpan.actions, context.expressionResolver)

            val subActions = actions.any { !it.menuItems.isNullOrEmpty() }

            if (subActions) {
                // Only this first action with menu items is handled; any other actions are not run
                // on this path.
                val action = actions.first { !it.menuItems.isNullOrEmpty() }
                val menuItems = action.menuItems
                if (menuItems != null) {
                    val view = context.divView

                    val subHolder = com.google.firebase.messaging.p_2(v.context, v, view, 25)
                    subHolder.g_3 = ZipParser(this@apply, menuItems, context)

                    view.p()
                    view.D(SharedHelpers(3))

                    actionHandler.handleAction(action, context.expressionResolver)

                    com.applovin.mediation.nativeAds.a_2(subHolder, 12).onClick(v)
                }
            } else {
                handleActions(context, v, actions, "click")
            }
        }
    }
}
