package app.calendar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.anim.SplashScreen
import app.billing.PremiumScreen
import app.colorlist.ColorListScreen
import app.debug2.BillingSection
import app.debug2.DebugScreen
import app.debug2.FcmMessageTest
import app.debug2.LogSection
import app.debug2.TopSection
import app.gallery.tabs.GalleryAltScreen
import app.gallery.tabs.GalleryScreen
import app.home.AppNavHost
import app.launch.NavHostContent
import app.library.pager.LibraryPagerHost
import app.settings2.SettingsContent

/**
 * Re-runs one screen chosen by variant, passing on the changed flags it was built with.
 */
class ScreenUpdateScope(private val changed: Int, private val variant: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // flags is never read. Variant 0 is GridScreen, and any value outside 0..13 draws
        // PremiumScreen.
        when (variant) {
            // Bit 0 is set before the call, so the caller's flags are never passed on with it
            // clear.
            0 -> GridScreen(RecomposeScopeImplKt.a(changed or 1), composer)
            1 -> SettingsContent(RecomposeScopeImplKt.a(changed or 1), composer)
            2 -> TopSection(RecomposeScopeImplKt.a(changed or 1), composer)
            3 -> BillingSection(RecomposeScopeImplKt.a(changed or 1), composer)
            4 -> LogSection(RecomposeScopeImplKt.a(changed or 1), composer)
            5 -> FcmMessageTest(RecomposeScopeImplKt.a(changed or 1), composer)
            6 -> DebugScreen(RecomposeScopeImplKt.a(changed or 1), composer)
            7 -> AppNavHost(RecomposeScopeImplKt.a(changed or 1), composer)
            8 -> LibraryPagerHost(RecomposeScopeImplKt.a(changed or 1), composer)
            9 -> NavHostContent(RecomposeScopeImplKt.a(changed or 1), composer)
            10 -> SplashScreen(RecomposeScopeImplKt.a(changed or 1), composer)
            11 -> ColorListScreen(RecomposeScopeImplKt.a(changed or 1), composer)
            12 -> GalleryScreen(RecomposeScopeImplKt.a(changed or 1), composer)
            13 -> GalleryAltScreen(RecomposeScopeImplKt.a(changed or 1), composer)
            else -> PremiumScreen(RecomposeScopeImplKt.a(changed or 1), composer)
        }
    }
}
