/*
 * Wraps one of three composable calls as a (Composer, Int) function, choosing the call by kind and
 * passing the stored callback and flags through.
 */
package app.debug2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.colorlist.ClearAction
import app.colordetail.ShowHintAction
import app.tips.TipsAnimation
import app.gallery.tabs.GalleryHeaderKt

// Compose 重组 lambda（$changed 按位或 1）；arity 2 为 (Composer,Int)
class AdVersionRecomposeBlock(private val callback: Function0<*>, private val changedFlags: Int, private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * This constructor fixes kind at 2, so invoke reaches the else branch, which never uses the
     * stored callback.
     */
    constructor(changedFlags: Int) : this(ClearAction.clearAction, changedFlags, 2)
    override fun invoke(composer: Composer, p1: Int) {
        when (kind) {
            // callback must be of the type its branch casts to, so a mismatched kind and callback
            // fail at the cast.
            0 -> ColorSettingsSwitchUpdate.SettingsItem(callback as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.t, composer, RecomposeScopeImplKt.a(changedFlags or 1))
            1 -> TipsAnimation.showTipsContent(callback as ShowHintAction, composer, RecomposeScopeImplKt.a(changedFlags or 1))
            else -> GalleryHeaderKt.GalleryHeader(RecomposeScopeImplKt.a(changedFlags or 1), composer)
        }
    }
}
