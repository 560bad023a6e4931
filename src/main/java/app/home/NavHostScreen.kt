/*
 * Builds the root screen: a Scaffold with the tab bar at the bottom and the navigation content
 * filling the body. AppNavHost creates the sheet flags and the last-clicked color and source
 * holders once. It passes those same state objects to NavHostEffects, which writes them from
 * view-model events, and to AppNavContent, which reads them alongside the nav controller.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.launch.SplashViewModel
import app.splash.ColorEntryState
import app.splash.ColorSwitchState
import kotlinx.coroutines.CoroutineScope
import app.theme.AppColors
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/**
 * App 根 NavHost
 */
@Composable
fun AppNavHost() {
    // The cast throws if this composition is hosted by a context that is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Using the activity as owner means every caller that asks with the same owner gets the same
    // SplashViewModel instance.
    val viewModel: SplashViewModel = viewModel(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras,
    )
    val navController = rememberNavController()
    // Plain remember keeps these flags across recompositions but not across activity recreation,
    // so an open sheet comes back closed.
    val showRatingSheet = remember { mutableStateOf(false) }
    val showDetailSheet = remember { mutableStateOf(false) }
    val showSourceSheet = remember { mutableStateOf(false) }
    val lastClickedColor = remember { mutableStateOf<ColorDetail?>(null) }
    val lastClickedSource = remember { mutableStateOf<ColorSourceData?>(null) }
    NavHostEffects(
        viewModel,
        showRatingSheet,
        showDetailSheet,
        showSourceSheet,
        lastClickedColor,
        lastClickedSource,
    )
    //底部容器：承载底部 Tab Bar
    Scaffold(
        bottomBar = { MainScreenContent(navController, 0).content() },
        containerColor = AppColors.containerColor,
        contentColor = AppColors.contentColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        AppNavContent(
            innerPadding,
            navController,
            showDetailSheet,
            showSourceSheet,
            showRatingSheet,
            lastClickedColor,
            lastClickedSource,
            viewModel,
        )
    }
}

/**
 * Starts two effects keyed on Unit, so each runs once when this enters composition, is cancelled
 * when it leaves, and is not restarted on recomposition.
 */
@Composable
fun NavHostEffects(
    viewModel: SplashViewModel,
    showRatingSheet: MutableState<Boolean>,
    showDetailSheet: MutableState<Boolean>,
    showSourceSheet: MutableState<Boolean>,
    lastClickedColor: MutableState<ColorDetail?>,
    lastClickedSource: MutableState<ColorSourceData?>,
) {
    //首次进入组合时执行一次
    LaunchedEffect(Unit, FirstRatingCheck(showRatingSheet, null) as suspend CoroutineScope.() -> Unit)
    //收集 ViewModel 的事件流
    LaunchedEffect(Unit) {
        // collect suspends for the life of the effect and handles events one at a time, in the
        // order the channel delivers them.
        viewModel.channel.collect { event ->
            // A tapped picture opens its sheet: in-progress pictures the detail sheet, finished
            // ones the source sheet.
            when (event) {
                is ColorEntryState -> {
                    // Color and source are stored before the flag is raised, and nothing here
                    // clears them or the flag afterwards.
                    lastClickedColor.value = event.color
                    lastClickedSource.value = event.source
                    showDetailSheet.value = true
                }
                is ColorSwitchState -> {
                    lastClickedColor.value = event.color
                    lastClickedSource.value = event.source
                    showSourceSheet.value = true
                }
            }
        }
    }
}
