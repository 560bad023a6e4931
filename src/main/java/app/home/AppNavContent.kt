/*
 * Composes the home NavHost with two ColorDetailDialog instances and a rating dialog over it, each
 * shown according to MutableState flags owned by the caller. Both detail dialogs read the last
 * clicked colour and source through lambdas, so they get the value current when they read it, not
 * a copy taken at this composition. The rating dialog's star count and coroutine scope exist only
 * while showRatingSheet is true; dismissing clears the flag and drops them.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.adapters.RemoveWatermarkDialog
import app.color.ui.ColorDetailDialog
import app.launch.SplashViewModel
import app.ui.ThunkProvider
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/**
 * The home tabs' NavHost, with the sheets of a tapped picture and the rating dialog over it. Back
 * on the home screen goes through the double-press exit check.
 */
@Composable
fun AppNavContent(
    innerPadding: PaddingValues,
    navController: NavHostController,
    showDetailSheet: MutableState<Boolean>,
    showSourceSheet: MutableState<Boolean>,
    showRatingSheet: MutableState<Boolean>,
    lastClickedColor: MutableState<ColorDetail?>,
    lastClickedSource: MutableState<ColorSourceData?>,
    viewModel: SplashViewModel,
) {
    // Requires the composition's context to be a ComponentActivity; with any other context this
    // cast throws.
    val activity = LocalContext.current as ComponentActivity
    BackHandler { ThunkProvider(activity, 18).invoke() }
    // Set again on every recomposition, so HomePlaceholderTab always holds the controller passed
    // in most recently.
    HomePlaceholderTab.INSTANCE.navController = navController
    NavHost(
        navController,
        FirstTabRoute.route,
        Modifier.padding(innerPadding),
        enterTransition = NavEnterTransition.enterTransition,
        exitTransition = NavExitTransition.exitTransition,
        builder = ReviewAndNavHandler.navGraphBuilder::invoke,
    )
    ColorDetailDialog({ lastClickedColor.value }, { lastClickedSource.value }, showDetailSheet, ColorActionHandler(viewModel, 0), ColorActionHandler(viewModel, 1))
    ColorDetailDialog({ lastClickedColor.value }, { lastClickedSource.value }, showSourceSheet, ColorActionHandler(viewModel, 0), ColorActionHandler(viewModel, 1))
    if (showRatingSheet.value) {
        // Remembered inside the if, so a reopened rating dialog starts again at zero stars.
        val stars = remember { mutableIntStateOf(0) }
        val scope = rememberCoroutineScope()
        Dialog(onDismissRequest = { showRatingSheet.value = false }) {
            RemoveWatermarkDialog(stars, scope, showRatingSheet)()
        }
    }
}
