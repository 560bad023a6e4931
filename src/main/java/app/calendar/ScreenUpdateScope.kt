/*
 * Maps an integer variant to one composable screen. This lets a single class stand in for any of
 * fifteen screens, among them the calendar grid, settings, debug sections, navigation hosts,
 * galleries and the premium screen.
 */
package app.calendar

import androidx.compose.runtime.Composable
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
import app.library.pager.PagerScreens
import app.settings2.SettingsScreen

/**
 * Draws one screen chosen by variant; changed is kept from the restart scope it once was.
 */
class ScreenUpdateScope(private val changed: Int, private val variant: Int) {
    /**
     * Each call draws exactly one screen. Because variant is fixed at construction, a given
     * instance always draws the same screen, and changed plays no part in the choice.
     */
    @Composable
    operator fun invoke() {
        // Variant 0 is GridScreen, and any value outside 0..13 draws PremiumScreen.
        when (variant) {
            0 -> GridScreen()
            1 -> SettingsScreen.SettingsContent()
            2 -> TopSection()
            3 -> BillingSection()
            4 -> LogSection()
            5 -> FcmMessageTest()
            6 -> DebugScreen()
            7 -> AppNavHost()
            8 -> PagerScreens.LibraryPagerHost()
            9 -> NavHostContent()
            10 -> SplashScreen()
            11 -> ColorListScreen()
            12 -> GalleryScreen()
            13 -> GalleryAltScreen()
            else -> PremiumScreen()
        }
    }
}
