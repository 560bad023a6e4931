package app.colordetail

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import app.compose.ComposeHelpers
import app.dimen.DimenRes
import app.adapters.StateUpdateAction
import app.tips.ColorSettingsScreen
import app.ui.pressfx.ClickModifiers
import kotlin.jvm.internal.Lambda

class ColorSettingsContent(
    private val visibleState: MutableState<Boolean>,
    private val viewModel: ColorViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body always runs unless changed masked by 11 equals 2; for example, changed 2 gives
        // 2, and then the result of composer.b() decides.
        if (changed and 11 != 2 || !composer.b()) {
            val companion = Modifier.Companion.b
            // The click action is created once and kept in the composition
            composer.p(1118534695)
            var rememberedAction = composer.F()
            // A new StateUpdateAction is built only when the slot reads back Composer.Companion.a;
            // any other stored object is reused, still holding the visibleState from the first
            // pass.
            if (rememberedAction == Composer.Companion.a) {
                rememberedAction = StateUpdateAction(visibleState, 19)
                composer.A(rememberedAction)
            }
            // At run time the cast checks only for Function0; the Unit type argument is not
            // checked.
            @Suppress("UNCHECKED_CAST")
            val onBackgroundClick = rememberedAction as Function0<Unit>
            composer.m()
            // The outer box takes onBackgroundClick, while the settings page below gets its own
            // handler, DefaultValues.onSettingsClick.
            val modifier = ClickModifiers.clickableWithTimeout(3, SizeKt.c, onBackgroundClick, false)
            val rememberBox = BoxKt.e(Alignment.Companion.a, false)
            val currentCompositeKeyHash = composer.L()
            val currentCompositionLocalMap = composer.e()
            val materializeModifier = ComposedModifierKt.d(composer, modifier)
            val constructor = ComposeUiNode.Companion.b
            // The NullPointerException is thrown after ComposablesKt.b(), so this branch never
            // goes on to build a node.
            if (composer.x() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(constructor)
            } else {
                composer.f()
            }
            Updater.b(composer, rememberBox, ComposeUiNode.Companion.g)
            Updater.b(composer, currentCompositionLocalMap, ComposeUiNode.Companion.f)
            // The key hash is written on the first branch of the node setup, or when the stored
            // value differs from currentCompositeKeyHash, so an unchanged hash is not written
            // again.
            if (composer.v() || composer.F() != currentCompositeKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    ComposeUiNode.Companion.j
                )
            }
            Updater.b(composer, materializeModifier, ComposeUiNode.Companion.d)
            // Top and end insets are read from dimension resources on every pass; start and bottom
            // are passed as 0.
            val colorSettingsModifier = ClickModifiers.clickableWithTimeout(
                3,
                PaddingKt.j(
                    ClickModifiers.fixStatusBarPadding(
                        BoxScopeInstance.a.a(
                            companion,
                            Alignment.Companion.c
                        )
                    ),
                    0.0f,
                    PrimitiveResources_androidKt.a(
                        DimenRes.color_settings_top,
                        composer
                    ),
                    PrimitiveResources_androidKt.a(
                        DimenRes.color_settings_end,
                        composer
                    ),
                    0.0f,
                    9
                ),
                DefaultValues.onSettingsClick,
                false
            )
            // Unlike onBackgroundClick, this action is not kept in the composition and is rebuilt
            // on every pass.
            val clearColorsAction = PaintActionLambda(viewModel, 2)
            ColorSettingsScreen.ColorSettingsPage(
                colorSettingsModifier,
                clearColorsAction,
                composer,
                0
            )
            composer.g()
            // Returning here keeps composer.k() to the path where the body did not run.
            return
        }
        composer.k()
    }
}
