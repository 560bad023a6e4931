/*
 * Builds the root composable. NavHostContent takes the splash view model from the hosting activity
 * and derives a visible flag from the interStatus of its UI state. It passes that flag and one nav
 * controller to both showNavHost and AppContent. showNavHost always starts the splash timing task.
 * Once the flag is true, it also runs the permission side effect and four long-running collectors,
 * two of which feed launch and deeplink events into that controller.
 */
package app.launch

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.splash.SplashUiState
import app.theme.AppTheme

@Composable
fun showNavHost(
    viewModel: SplashViewModel,
    controller: NavHostController,
    visible: State<Boolean>
) {
    // These effects start once visible turns true (the splash has finished) and stay for the rest of
    // the app's life, so events that arrive later still navigate; earlier ones wait in their flows.
    if (visible.value) {
        val context = LocalContext.current
        // SideEffect runs after every successful recomposition while visible is true, not only the
        // first time.
        SideEffect(PermissionLambda.PERMISSION_CHECK)
        LaunchedEffect(Unit) {
            contextFlowCollector(context)(this)
        }
        LaunchedEffect(Unit) {
            signalFlowCollector()(this)
        }
        LaunchedEffect(Unit) {
            NavSelectionCollector(controller).run()
        }
        LaunchedEffect(Unit) {
            NavFavoriteCollector(controller).run()
        }
    }
    // This sits outside the if and is keyed on Unit, so the splash sequence starts on first
    // composition and is not restarted by later recompositions.
    LaunchedEffect(Unit) {
        SplashDelayTask(viewModel).run()
    }
}

@Composable
fun NavHostContent() {
    ColorNavigator.rememberColorState()

    // The composition must be hosted directly in a ComponentActivity, because any other context
    // makes this cast throw.
    val viewModelStoreOwner = LocalContext.current as ComponentActivity
    // Scoping to the activity returns the same SplashViewModel to any other lookup that uses this
    // activity as owner.
    val viewModel = viewModel<SplashViewModel>(viewModelStoreOwner = viewModelStoreOwner)

    val visible = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val controller = rememberNavController()
    // derivedStateOf notifies readers only when interStatus changes, not on every new UI state,
    // and remember keeps that one derived state across recompositions.
    val hasFinishedSplash = remember {
        derivedStateOf { (visible.value as SplashUiState).interStatus }
    }

    showNavHost(viewModel, controller, hasFinishedSplash)

    AppTheme.setContent {
        AppContent(hasFinishedSplash, controller)
    }
}
