/*
 * Draws a rounded, shadowed bottom bar whose tabs follow the navigation back stack.
 * BottomNavigationBar reads the current route from the NavController as Compose state, so the bar
 * recomposes after each navigation and marks the tab whose route equals it as selected. The tabs
 * are laid out inside NavigationBarSurface, which supplies the background, the shadow and a Row
 * that the tabs fill in equal shares. A tap navigates only when the tab is not already current.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.colorui.PaintImage
import app.colorui.StyledText
import app.dimen.DimenRes
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.pressfx.clickableWithTimeout

object BottomNavigationBars {
    @Composable
    fun BottomNavigationBar(navController: NavController, tabs: Array<HomeTab>) {
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // This is null while the back stack has no entry or the destination has no route; then no
        // tab matches and none is shown as selected.
        val currentRoute = navBackStackEntry?.destination?.route
        NavigationBarSurface(
            modifier = Modifier,
            height = dimensionResource(DimenRes.bottom_nav_height),
            shape = RoundedCornerShape(
                dimensionResource(DimenRes.bottom_nav_bg_round),
                dimensionResource(DimenRes.bottom_nav_bg_round)
            ),
        ) {
            for (tab in tabs) {
                val isSelected = currentRoute == tab.route
                // Every tab column gets weight 1, so the row splits evenly; with four tabs, each
                // tab takes a quarter of the width.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f).clickableWithTimeout {
                            // Skipping the current route keeps a repeat tap from pushing or
                            // reworking the destination that is already shown.
                            if (currentRoute != tab.route) {
                                navController.navigate(tab.route) {
                                    restoreState = true
                                    // popUpTo pops the entries above the tab's destination if it
                                    // is already on the stack, launchSingleTop stops a second copy
                                    // landing on top, and restoreState asks for any saved state of
                                    // that destination to come back.
                                    popUpTo(tab.route)
                                    launchSingleTop = true
                                }
                            }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PaintImage(
                        rgb = tab.iconRes,
                        modifier = Modifier.size(dimensionResource(DimenRes.bottom_nav_icon_size)),
                        paintDef = tab.iconVariant,
                        vs = isSelected
                    )
                    StyledText(
                        text = stringResource(tab.labelRes),
                        selected = isSelected,
                        normalStyle = AppTypography.bottomNavStyle,
                        selectedStyle = AppTypography.bottomNavAccentStyle
                    )
                }
            }
        }
    }

    @Composable
    fun NavigationBarSurface(
        height: Dp,
        modifier: Modifier = Modifier,
        containerColor: Color = AppColors.bottomNavBackground,
        elevation: Dp = NavigationBarDefaults.Elevation,
        shape: Shape,
        content: @Composable (RowScope.() -> Unit)
    ) {
        // The shadow and the background both take the passed shape, so the rounded corners of the
        // fill and the shadow line up; the box spans the full width at the given height.
        Box(
            modifier = modifier
                .shadow(elevation = elevation, shape = shape)
                .background(color = containerColor, shape = shape)
                .fillMaxWidth()
                .height(height)
        ) {
            // selectableGroup marks the row as one group of selectable items for accessibility;
            // running content in RowScope is what lets the caller give each tab a weight.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .selectableGroup(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}
