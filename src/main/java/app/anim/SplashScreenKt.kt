/*
 * Builds a full-screen splash with Jetpack Compose that fades its layers in, waits on the view
 * model's state, then fades itself out and leaves composition. SplashScreen reads SplashUiState
 * from a SplashViewModel scoped to the hosting activity and derives interStatus, logoState and
 * overlayVisible from it. Three AnimationState values drive alpha: one for the whole box, one for
 * the SplashLogo layer and one for the SplashContent layer. The intro fades the logo in and then
 * the content, and the exit fade starts only once interStatus is true and the intro has finished.
 */
package app.anim

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melnelia.housecolor.R

import androidx.compose.runtime.State
import app.launch.SplashViewModel
import app.splash.SplashUiState

import app.colorui.ContentContainer
import androidx.compose.ui.res.painterResource

import app.theme.AppColors
import app.theme.AppTypography

import app.ui.pressfx.clickableWithTimeout

/**
 * Because isVisible is remembered before the early return, setting it to false drops every later
 * remember and both LaunchedEffects from composition, which cancels them. The cast needs the
 * composition to be hosted directly by a ComponentActivity, otherwise it throws
 * ClassCastException.
 */
@Composable
fun SplashScreen() {
    // 1. BASIC SETUP
    // Whether the splash screen is still shown.
    val isVisible = remember { mutableStateOf(true) }
    // Once hidden, nothing is composed any more.
    if (!isVisible.value) return

    // Retrieves the activity so the ViewModel is scoped to it.
    val context = LocalContext.current as ComponentActivity

    // Fetches the SplashViewModel.
    val viewModel = viewModel<SplashViewModel>(
        viewModelStoreOwner = context
    )

    // Collects the UI state from the ViewModel in a lifecycle-aware manner.
    val uiState by (viewModel.uiStateFlow.collectAsStateWithLifecycle() as State<SplashUiState>)

    // Values derived from the UI state.
    val interStatus by remember { derivedStateOf { uiState.interStatus } }

    // These two are kept as State objects, not delegated, and are handed to SplashOverlay without
    // being read here. A change to them is picked up where SplashOverlay reads them, not in this
    // function's body.
    val logoState9 = remember { derivedStateOf { uiState.logoState } }

    val overlayVisible = remember { derivedStateOf { uiState.overlayVisible } }

    // 2. ANIMATION DEFINITIONS
    // Alpha of the whole splash screen.
    val adState6 = remember { AnimationState(1f) }
    // Alpha of the logo layer.
    val logoState7 = remember { AnimationState(0f) }
    // Alpha of the content layer.
    val promoState8 = remember { AnimationState(0f) }

    // 3. SPLASH EFFECTS
    // Runs the intro animation once and marks it as done.
    val animationDone = remember { mutableStateOf(false) }
    // The Unit key starts this effect once per entry into composition, not on each recomposition.
    // Each animateTo suspends until its target is reached, so the content fade starts only after
    // the logo is fully opaque.
    LaunchedEffect(key1 = Unit) {
        // With no animationSpec given, animateTo uses the library's default spring.
        logoState7.animateTo(1f)
        promoState8.animateTo(1f)
        // Flipping this value changes a key of the exit effect below, which restarts it.
        animationDone.value = true
    }

    // Fades the splash out and hides it once both conditions are met.
    LaunchedEffect(
        interStatus, animationDone.value
    ) {
        // Example: if interStatus turns true while the intro is still running, this pass does
        // nothing. When animationDone flips, the effect restarts with both true and fades out. If
        // a key changes mid-fade, the running animateTo is cancelled and adState6 keeps its
        // partial value.
        if (interStatus && animationDone.value) {
            adState6.animateTo(0f)
            // This is set only after animateTo returns, so the fade finishes before the early
            // return removes the screen.
            isVisible.value = false
        }
    }

    // MAIN UI ANIMATION
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = adState6.value }
            .clickableWithTimeout {}
    ) {
        // Draws the background color of the splash screen.
        Spacer(
            Modifier
                .fillMaxSize()
                .background(Color(0xFF1BA8E3), RectangleShape)
        )
        // Later Box children draw on top. SplashContent fills the whole box, so at full alpha it
        // covers this logo layer.
        SplashLogo(
            modifier = Modifier
                .graphicsLayer { alpha = logoState7.value }
        )
        // This layer starts at alpha 0 and is only raised after the logo layer reaches 1.
        SplashContent(
            modifier = Modifier
                .graphicsLayer { alpha = promoState8.value }
        )
        // The overlay is composed last, so it sits above both layers. Only the outer box's
        // adState6 alpha applies to it, not the logo or content alphas.
        ContentContainer {
            SplashOverlay(overlayVisible, viewModel, logoState9)
        } // Content Container End
    }
} // End of Splash Screen

/**
 * Stacks a full-size vertical gradient under the logo image, which is pinned to the top centre and
 * pushed down by a dimension resource. The caller's modifier goes on the outer Box, so its alpha
 * covers both.
 */
@Composable
fun SplashLogo(modifier: Modifier) {
    // Logo Image
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Draws the gradient splash screen background.
        Spacer(modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(listOf(Color(0xFF1BA8E3), Color(0xFFB4E5F4))))
        )
        // size gives a square box, and Fit scales the drawable to lie wholly inside it while
        // keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.img_splash_logo),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = dimensionResource(R.dimen.splash_logo_top))
                .size(dimensionResource(R.dimen.splash_logo_size))
        )
    } // Logo Image End
}

/**
 * Layers a column background, a centred tips text near the top and an icon pinned to the bottom
 * centre. In the column, the weighted spacer takes whatever height the fixed-height image leaves,
 * so the image always sits at the bottom.
 */
@Composable
fun SplashContent(modifier: Modifier) {
    // The tips text size reuses a dimension resource's numeric value as sp, so a 16dp entry gives
    // 16.sp.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Background Image
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Draws the gradient background.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFF1BA8E3), Color(0xFF67C6EC)
                            )
                        )
                    )
            )
            // Crop fills the full width and fixed height, cutting off whatever overflows.
            Image(
                painter = painterResource(R.drawable.img_splash_bg),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.splash_bg_image_height))
            )
        } // Background Image End
        // Splash Tips
        Text(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = dimensionResource(R.dimen.splash_tips_top))
                .padding(horizontal = dimensionResource(R.dimen.splash_tips_horizontal)),
            text = stringResource(R.string.splash_tips),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppColors.tipsText,
                fontSize = dimensionResource(R.dimen.splash_tips_text_size).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.rubikFamily
            )
        ) // Splash Tips End
        // Icon Image
        Image(
            painter = painterResource(R.drawable.img_splash_icon),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(R.dimen.splash_icon_bottom))
                .size(
                    width = dimensionResource(R.dimen.splash_icon_width),
                    height = dimensionResource(R.dimen.splash_icon_height)
                )
        ) // Icon Image End
    }
}
