/*
 * Packs one of several composable calls into a single restartable lambda object: an integer kind
 * picks the target, and up to three captured values become its arguments. A secondary constructor,
 * or the primary one, fixes the kind and the slot values once. Each later invoke from Compose,
 * given a Composer and changed flags, casts the slots back to the target's parameter types and
 * calls it again. The slot order differs per kind, so a constructor and its matching branch in
 * invoke must agree on which value sits in first, second or third, or the casts fail at run time.
 */
package app.adapters

import android.app.Activity
import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.calendar.DailyClickHandler
import app.category.LibraryComposables
import app.color.action.ReleaseAction
import app.color3.IconStyle
import app.completed.ui.TopBar
import app.daily.DailyHead
import app.home.AssistancePopupTracker
import app.home.ReviewAndNavHandler
import app.launch.AppStartupState
import app.launch.NavHostHelper
import app.launch.SplashViewModel
import app.library.pager.PagerScreens
import app.library.pager.RefreshAction
import app.rangeslider.PageState
import app.rating.AppPreferences
import app.render2.EglAdRenderer
import app.settings.ui.HighlightConfirmDialog
import app.colorui.DelayedTask
import app.tips.TipsOverlay
import app.ui.ContentSlot
import com.melnelia.housecolor.model.DailyData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.c_2
import com.moloco.sdk.internal.publisher.nativead.ui.templates.g
import com.moloco.sdk.internal.publisher.nativead.ui.templates.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e0_2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda shared by several composables: [kind] selects which one is
 * invoked again with the captured [first], [second] and [third] arguments.
 */
class ComposeLambdaDispatcher(
    val changed: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    /**
     * The suppression covers casts to generic and function types, whose type arguments are erased
     * and so go unchecked; a wrong element type then surfaces as a ClassCastException only when
     * the value is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The invoke parameter changed shadows the field: every branch passes the stored
        // this.changed onward, and only branch 5 reads the parameter.
        when (kind) {
            // Most branches set the lowest bit of the stored flags and pass the result through
            // updateChangedFlags; for example, a stored 6 becomes 7 before that call.
            0 -> AppPreferences.ratingDialog(
                first as MutableState<Boolean>, composer,
                updateChangedFlags(this.changed or 1)
            )

            // Branches 1 to 4 set the same bit but hand the value on directly, without
            // updateChangedFlags.
            1 -> g.a(first as Modifier, second as EglAdRenderer, third as ComposableLambdaImpl, composer,
                this.changed or 1
            )

            2 -> i.a(first as Modifier, second as c_2, third as l1_2, composer,
                this.changed or 1
            )

            3 -> b0_2.i(first as Activity, second as l, third as Function2<Composer, Int, Unit>, composer,
                this.changed or 1
            )

            4 -> e.a(first as h, second as Function0<Unit>, third as Modifier, composer,
                this.changed or 1
            )

            5 -> {
                // The skip test reads the invoked flags. With changed 2, 2 and 11 gives 2, so the
                // group is skipped when the composer reports skipping; with changed 3 the result
                // is 3 and the call runs.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val r = second as t
                    // The target gets the renderer's l() value, two member references bound to
                    // that renderer, and the content. The flags are the stored value masked with
                    // 14 plus 64, so a stored 7 gives 6 or 64, which is 70.
                    e0_2.b(
                        r.l(),
                        r::goNextAdPartOrDismissAd,
                        r::onButtonRendered,
                        third as ContentSlot,
                        composer, (this.changed and 14) or 64
                    )
                }
            }

            6 -> DailyHead(
                first as DailyData,
                second as Rect,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            // This branch reads second before first, matching the kind-7 constructor, which stores
            // show in first and iconStyle in second.
            7 -> HighlightConfirmDialog(
                second as IconStyle,
                first as MutableState<Boolean>,
                third as Function1<Boolean, Unit>,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            // Arguments come from first, third, then second, because the kind-8 constructor stores
            // the callback in second and the page state in third.
            8 -> PagerScreens.LibraryPager(
                first as SplashViewModel, third as PageState,
                second as Function0<Unit>, composer,
                updateChangedFlags(this.changed or 1)
            )

            9 -> LibraryComposables.SettingIconButton(
                first as Modifier, third as PageState, composer,
                updateChangedFlags(this.changed or 1)
            )

            10 -> TipsOverlay.animatedTips(
                first as DelayedTask,
                second as Function0<Unit>, third as Modifier,
                composer, updateChangedFlags(this.changed or 1)
            )

            11 -> NavHostHelper.showNavHost(
                first as SplashViewModel, second as NavHostController,
                third as State<AppStartupState>, composer,
                updateChangedFlags(this.changed or 1)
            )

            else -> TopBar(
                first as Modifier,
                third as Function0<Unit>, composer,
                updateChangedFlags(this.changed or 1)
            )
        }
    }

    /**
     * Kind 12 has no branch of its own, so it runs through the else branch, which reads only first
     * and third.
     */
    constructor(
        modifier: Modifier, onReleaseAnim: Function0<Unit>,
        changed: Int,
    ) : this(changed, 12, modifier, ReleaseAction.INSTANCE, onReleaseAnim)

    /**
     * Builds kind 0; branch 0 reads only the show state from first.
     */
    constructor(
        show: MutableState<Boolean>,
        changed: Int,
    ) : this(
        changed, 0, show, AssistancePopupTracker.instance,
        ReviewAndNavHandler.ratingHandler
    )

    constructor(
        data: DailyData,
        anchor: Rect,
        changed: Int,
    ) : this(changed, 6, data, anchor, DailyClickHandler.INSTANCE)

    /**
     * Kind 5 keeps the renderer in second and the content in third, the two slots that branch 5
     * reads.
     */
    constructor(
        renderer: t,
        content: ContentSlot,
        changed: Int,
    ) : this(changed, 5, BoxScopeInstance, renderer, content)

    constructor(
        viewModel: SplashViewModel,
        pageState: PageState,
        onRefresh: Function0<Unit>, changed: Int,
    ) : this(changed, 8, viewModel, onRefresh, pageState)

    constructor(
        iconStyle: IconStyle,
        show: MutableState<Boolean>,
        onConfirm: Function1<Boolean, Unit>, changed: Int,
    ) : this(changed, 7, show, iconStyle, onConfirm)

    /**
     * Kind 9 reads first as the modifier and third as the page state.
     */
    constructor(
        modifier: Modifier,
        pageState: PageState,
        changed: Int,
    ) : this(changed, 9, modifier, RefreshAction.INSTANCE, pageState)

}
