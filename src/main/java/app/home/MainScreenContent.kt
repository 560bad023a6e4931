/*
 * Supplies composable home content by mode: the bottom bar over HomeTab.tabs, or else a Scaffold
 * filled by GridItemContentLambda in mode 4, followed by FlowComposables.collectFlowContent.
 */
package app.home

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.debug2.FlowComposables
import app.div.lambda.GridItemContentLambda

class MainScreenContent(
    private val navController : NavHostController,
    private val mode: Int
) {
    // Mode 0 draws the bottom bar, any other mode the main scaffold
    val content: @Composable () -> Unit = {
        when (mode) {
            // The list is converted because the bar takes an Array of HomeTab.
            0 -> BottomNavigationBars.BottomNavigationBar(navController, HomeTab.tabs.toTypedArray())
            else ->  {
                Scaffold(
                    content = GridItemContentLambda(navController, 4).content
                )
                FlowComposables.collectFlowContent()
            }
        }
    }
}
