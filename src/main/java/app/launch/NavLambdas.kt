/*
 * Holds the lambdas used to build navigation. These restore a saved ColorEntry, configure nullable
 * string arguments, register the screens and move the splash state between its stages.
 */
package app.launch

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import app.splash.SplashStage
import app.splash.SplashUiState
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

object NavLambdas {
    /**
     * Reads the list in the order written by SaverOrContentLambda.LIST_SAVER. A missing or wrongly
     * typed slot gives null, or false for autoPlay; for example, listOf(detail, null, true) gives
     * ColorEntry(detail, null, true), and an empty list gives (null, null, false).
     */
    val LIST_MAPPER: (List<Any?>) -> ColorEntry = { list ->
        ColorEntry(
            colorDetail = list.getOrNull(0) as? ColorDetail,
            colorSource = list.getOrNull(1) as? ColorSourceData,
            autoPlay = list.getOrNull(2) as? Boolean ?: false
        )
    }

    val NAV_ARGUMENT_ONE: (NavArgumentBuilder) -> Unit = { builder ->
        builder.type = NavType.StringType
        builder.nullable = true
    }

    val NAV_ARGUMENT_TWO: (NavArgumentBuilder) -> Unit = { builder ->
        builder.type = NavType.StringType
        builder.nullable = true
    }

    /**
     * Registers seven destinations. Only the sixth passes its route's argument list; the others
     * register a path alone.
     */
    val NAV_HOST_BUILDER: (NavGraphBuilder) -> Unit = { builder ->
        builder.composable(FirstDestination.route.path, content = NavScreens.first)
        builder.composable(SecondDestination.route.path, content = NavScreens.second)
        builder.composable(ThirdDestination.route.path, content = NavScreens.third)
        builder.composable(FourthDestination.route.path, content = NavScreens.fourth)
        builder.composable(FifthDestination.route.path, content = NavScreens.fifth)
        val route = SixthDestination.route
        builder.composable(route.path, route.arguments, content = NavScreens.sixth)
        builder.composable(SeventhDestination.route.path, content = NavScreens.seventh)
    }

    /**
     * SPLASH_WAIT_STATE and SPLASH_WAIT_STATE_RESET produce the same result, and each keeps every
     * field except the stage.
     */
    val SPLASH_WAIT_STATE: (SplashUiState) -> SplashUiState = { it.copy(state = SplashStage.SplashWait) }
    val SPLASH_WAIT_STATE_RESET: (SplashUiState) -> SplashUiState = { it.copy(state = SplashStage.SplashWait) }
    val SPLASH_START_STATE: (SplashUiState) -> SplashUiState = { it.copy(state = SplashStage.SplashStart) }
}
