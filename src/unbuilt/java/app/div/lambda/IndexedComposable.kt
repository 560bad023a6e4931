/*
 * Replays a stored composable call for a recomposition scope. The kind picks the target, the two
 * saved arguments are cast to its parameter types, and the saved changed flags are reused with
 * their lowest bit set. The changed value passed in by the Composer callback is ignored. Most
 * branches pass the flags through updateChangedFlags, but kinds 1 to 4 pass them without it. If a
 * saved argument does not match its branch's parameter types, the call fails with a
 * ClassCastException.
 */
package app.div.lambda

import android.webkit.WebView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.navigation.NavController
import app.callback.CallbackHandler
import app.category.CategoryTabRow
import app.colorui.NoMoreDataFooter
import app.colorui.TitleText
import app.debug2.ExtendTimeDialog
import app.home.BottomNavItem
import app.home.BottomNavigationBar
import app.indicator.CorrectTestUI
import app.category.LibraryComposables
import app.library.pager.PagerListLambda
import app.render2.EglAdRenderer
import app.theme.AccentColor
import app.tips.GuideOverlay
import app.tips.UseTipsOverlay

/**
 * 重组作用域回调：按 kind 以保存的两个参数重新调用对应的 Composable
 *
 * kind 语义：
 * - 0  → PageStatusComponents.PageStatus
 * - 1  → moloco 原生广告模板 (templates.e)
 * - 2  → moloco 原生广告模板 (templates.k)
 * - 3  → moloco WebView 渲染
 * - 4  → moloco VAST 渲染
 * - 5  → ExtendTimeDialog.extendTimeForm
 * - 6  → BottomNavigationBar
 * - 7  → CategoryTabRow
 * - 8  → LibraryComposables.ProgressOverlay
 * - 9  → GuideOverlay.showGuide
 * - 10 → UseTipsOverlay.showUseTips
 * - 11 → CorrectTestUI
 * - 12 → NoMoreDataFooter.ShowNoMoreData
 * - default → TitleText.TitleBar
 */
internal class IndexedComposable(
    val arg0: Any?,
    val arg1: Any?,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * This constructor stores the handler as arg0 and the action as arg1, the reverse of its own
     * parameter order.
     */
    constructor(action: () -> Any?, handler: CallbackHandler, changedFlags: Int, kind: Int) :
        this(handler, action, changedFlags, kind)

    override fun invoke(composer: Composer, changed: Int) {
        // Any kind outside 0 to 12 falls through to the title bar, which expects arg0 to be a
        // String and arg1 to be a () -> Unit.
        when (kind) {
            // Kind 0 redraws the paging footer with the controller and the retry action that were
            // saved when this scope was created.
            0  -> PageStatusComponents.PageStatus(arg0 as PagingController<*>, arg1 as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
            1  -> com.moloco.sdk.internal.publisher.nativead.ui.templates.e.a(
                arg0 as Modifier,
                arg1 as com.moloco.sdk.internal.publisher.nativead.ui.templates.c_2,
                composer,
                changedFlags or 1
            )
            2  -> com.moloco.sdk.internal.publisher.nativead.ui.templates.k.a(arg0 as Modifier, arg1 as EglAdRenderer, composer, changedFlags or 1)
            3  -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g.a(arg0 as WebView, arg1 as Modifier, composer, changedFlags or 1)
            4  -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e.b(
                arg0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2,
                arg1 as Modifier,
                composer,
                changedFlags or 1
            )
            // Kinds 5 and 9 pass arg1 before arg0, so callers must store the arguments in the
            // reverse of the callee's parameter order.
            5  -> ExtendTimeDialog.extendTimeForm(arg1 as () -> Unit, arg0 as (Int) -> Unit, composer, updateChangedFlags(changedFlags or 1))
            // Kind 6 needs arg1 to be an Array of BottomNavItem; a List or other collection fails
            // the cast.
            6  -> BottomNavigationBar(arg0 as NavController, arg1 as Array<BottomNavItem>, composer, updateChangedFlags(changedFlags or 1))
            7  -> CategoryTabRow(arg0 as PagerState, arg1 as PagerListLambda, composer, updateChangedFlags(changedFlags or 1))
            8  -> LibraryComposables.ProgressOverlay(arg0 as Modifier, arg1 as AccentColor, composer, updateChangedFlags(changedFlags or 1))
            9  -> GuideOverlay.showGuide(arg1 as () -> Unit, arg0 as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
            10 -> UseTipsOverlay.showUseTips(arg0 as Rect, arg1 as Modifier, composer, updateChangedFlags(changedFlags or 1))
            11 -> CorrectTestUI(arg0 as Modifier, arg1 as List<*>, composer, updateChangedFlags(changedFlags or 1))
            // Kind 12 takes the controller first and the modifier second, while kinds 1, 2, 8 and
            // 11 take the modifier first.
            12 -> NoMoreDataFooter.ShowNoMoreData(arg0 as PagingController<*>, arg1 as Modifier, composer, updateChangedFlags(changedFlags or 1))
            else -> TitleText.TitleBar(arg0 as String, arg1 as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
