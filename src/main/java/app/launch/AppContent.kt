/*
 * Stacks the main screen and the splash in one full-size Box. The splash is composed second, so it
 * is drawn on top.
 */
package app.launch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.anim.SplashScreen
import app.home.MainScreenContent

/** The app's screens, with the splash over them until it has faded out. */
@Composable
fun AppContent(hasFinishedSplash: State<Boolean>, controller: NavHostController) {
    Box(Modifier.fillMaxSize()) {
        MainScreenContent(controller, 1).content()
        SplashScreen()
    }
}
