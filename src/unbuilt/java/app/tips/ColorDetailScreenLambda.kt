/*
 * Composes the color detail loading screen inside a ConstraintLayout, or replays a stored
 * NavigationHost call, depending on which constructor built the object. The first constructor
 * stores the screen's states, scope and callbacks. invoke then rebuilds the scope's references and
 * draws a top bar with a back icon. It then picks content from the LoadState: an error view, or
 * the loading box plus, unless hidden, a progress bar or a retry column. Fields are untyped and
 * cast back in invoke, so each branch must read only the fields its own constructor set. A changed
 * helper hash makes the screen call onRelayout after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.melnelia.housecolor.R
import app.anim.GraphicsLayerLambda
import app.color2.LoadState
import app.colordetail.DefaultValues
import app.common.ClickAction
import app.components.AppButton
import app.components.ColorDetailImage
import app.components.ErrorView
import app.components.HiddenState
import app.components.ResourceImage
import app.components.loadPainter
import app.core.AppGlobals
import app.device.ScreenInfo
import app.navigation.NavigationHost
import app.transition.NavTransitionSpec
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.pressfx.pressClickable
import app.ui.pressfx.statusBarPadding
import com.melnelia.housecolor.model.ColorDetail
import com.facebook.appevents.i

class ColorDetailScreenLambda {
    /**
     * 0 marks the screen constructor and 1 the NavigationHost one; invoke treats any non-zero
     * value as the NavigationHost case.
     */
    val caseIndex: Int
    val flags: Int
    /**
     * These slots change meaning with caseIndex. stateHolder, for example, holds a
     * MutableState<Unit> in case 0 and a Modifier in case 1, so reading a slot under the wrong
     * case fails its cast.
     */
    val stateHolder: Any?
    val constraintScope: Any?
    val onRelayout: Any?
    val defaultValue: Any?
    val retryAction: Any?
    val loadState: Any?
    val progressState: Any?
    val alphaState: Any?
    val hiddenState: Any?
    val colorDetail: Any?

    constructor(
        state: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onRelayout: () -> Unit,
        loadState: State<LoadState>,
        progressState: State<*>,
        alphaState: State<*>,
        hiddenState: HiddenState,
        flags: Int,
        colorDetail: ColorDetail,
        retryAction: () -> Unit
    ) {
        caseIndex = 0
        stateHolder = state
        constraintScope = scope
        this.onRelayout = onRelayout
        this.loadState = loadState
        this.progressState = progressState
        this.alphaState = alphaState
        this.hiddenState = hiddenState
        this.flags = flags
        defaultValue = DefaultValues.instance
        this.colorDetail = colorDetail
        this.retryAction = retryAction
    }

    // Restart entry for NavigationHost: the fields hold its arguments in call order.
    constructor(
        modifier: Modifier,
        alignment: Alignment,
        controller: NavHostController,
        route: String,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        function2: Function1<*, *>,
        function3: Function1<*, *>,
        transitionSpec: NavTransitionSpec,
        function4: Function1<*, *>,
        flags: Int
    ) {
        caseIndex = 1
        stateHolder = modifier
        constraintScope = alignment
        onRelayout = controller
        defaultValue = route
        retryAction = function
        loadState = function1
        progressState = function2
        alphaState = function3
        hiddenState = transitionSpec
        colorDetail = function4
        this.flags = flags
    }

    @Composable
    operator fun invoke() {
        // A non-zero case replays the stored call and returns before any screen code runs, so none
        // of the screen's states are read or written.
        if (caseIndex != 0) {
            NavigationHost(
                stateHolder as Modifier,
                constraintScope as Alignment,
                onRelayout as NavHostController,
                defaultValue as String,
                retryAction as Function1<Any?, Any?>,
                loadState as Function1<Any?, Any?>,
                progressState as Function1<Any?, Any?>,
                alphaState as Function1<Any?, Any?>,
                hiddenState as NavTransitionSpec,
                colorDetail as Function1<Any?, Any?>
            )
            return
        }

        (stateHolder as MutableState<Unit>).value = Unit
        val scope = constraintScope as ConstraintLayoutScope
        // The helper hash is captured before reset so it can be compared with the value left once
        // this run has declared its constraints.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clearing the scope first means createRefs below starts over for this run instead of
        // adding to the previous run's references.
        scope.reset()
        with(scope) {
            val (loadingRef, bottomRef) = createRefs()
            // Bottom gap of the loading box: half the color group list height plus a fixed offset, larger on tablets
            val bottomPadding = remember {
                // remember has no keys, so this block runs once and its result is kept across
                // recompositions. A resource id of 0, or a lookup that throws, counts as a list
                // height of 0 and leaves only the fixed gap.
                val listHeightRes = R.dimen.color_group_list_height
                val listHeightPx = if (listHeightRes != 0) {
                    try {
                        AppGlobals.appContext.resources.getDimensionPixelSize(listHeightRes)
                    } catch (e: Throwable) {
                        0
                    }
                } else {
                    0
                }
                val gapDp = if (ScreenInfo.isTablet) 90.0F else 50.0F
                // Example on a phone at density 2.0 with a 401 px list: 401 / 2 = 200 by integer
                // division. The gap is (50 * 2 + 0.5).toInt() = 100 px. The result is (200 + 100)
                // / 2 = 150 dp.
                Dp((listHeightPx / 2 + (gapDp * ScreenInfo.density + 0.5F).toInt()) / ScreenInfo.density)
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarPadding()
                    .height(dimensionResource(R.dimen.top_bar_height))
            ) {
                // No keys, so the same click handler object is kept across recompositions.
                val backClick = remember { ClickAction(9) as () -> Unit }
                // Unspecified tint draws the drawable in its own colors; with no content
                // description, the icon has no spoken label.
                Icon(
                    painter = loadPainter(R.drawable.icon_back),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.top_bar_icon_start))
                        .align(Alignment.CenterStart)
                        .size(dimensionResource(R.dimen.top_bar_icon_size))
                        .pressClickable(onClick = backClick),
                    tint = Color.Unspecified
                )
            }

            val currentState = loadState as State<LoadState>
            // In the Error state only the error view is placed at bottomRef, and the loading box,
            // progress bar and retry column are all skipped.
            if (currentState.value == LoadState.Error) {
                ErrorView(Modifier.wrapContentSize().constrainAs(bottomRef, ErrorViewConstraints.instance))
            } else {
                // Rebuilt only when a different progress or alpha State object is passed;
                // otherwise the same layer block is reused.
                val layerBlock = remember(progressState, alphaState) {
                    GraphicsLayerLambda(28, progressState as State<*>, alphaState as State<*>)
                        as GraphicsLayerScope.() -> Unit
                }
                // Padding sits outside the fixed size, so the box lands below the top bar and is
                // lifted by bottomPadding within its constrained area. graphicsLayer is last in
                // the chain, so its effect covers the sized box and its children but not the
                // padding.
                Box(
                    modifier = Modifier
                        .statusBarPadding()
                        .padding(top = dimensionResource(R.dimen.top_bar_height), bottom = bottomPadding)
                        .size(dimensionResource(R.dimen.color_loading_box_size))
                        .constrainAs(loadingRef, LoadingBoxConstraints.instance)
                        .graphicsLayer(layerBlock)
                ) {
                    ColorDetailImage(
                        colorDetail as ColorDetail,
                        Modifier
                            .align(Alignment.Center)
                            .size(dimensionResource(R.dimen.color_loading_img_size))
                    )
                    // A later Box child draws over earlier ones, so this loading image sits on top
                    // of the color detail image.
                    ResourceImage(R.drawable.img_color_loading, null, 0.0F, null)
                }

                // While hidden, the non-error path places nothing at bottomRef, leaving only the
                // loading box.
                if (!(hiddenState as HiddenState).hidden.value) {
                    // Only Loading and ErrorRetry add content here; any other state shows the
                    // loading box alone.
                    if (currentState.value == LoadState.Loading) {
                        val progressMarginBottom = dimensionResource(R.dimen.color_loading_progress_margin_bottom)
                        // Keyed on the margin, so new constraints are built only when the resource
                        // value changes.
                        val progressConstraints = remember(progressMarginBottom) {
                            ProgressConstraints(progressMarginBottom)
                        }
                        LoadingProgress(Modifier.constrainAs(bottomRef, progressConstraints))
                    } else if (currentState.value == LoadState.ErrorRetry) {
                        // Rebuilt only when loadingRef is a different reference; RetryConstraints
                        // is given that reference to place the retry column.
                        val retryConstraints = remember(loadingRef) { RetryConstraints(loadingRef) }
                        Column(
                            modifier = Modifier.constrainAs(bottomRef, retryConstraints),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.oops),
                                style = TextStyle(
                                    color = AppColors.titleText,
                                    fontSize = i.t(dimensionResource(R.dimen.color_loading_title_text_size)),
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = AppTypography.regularFamily
                                )
                            )
                            Text(
                                text = stringResource(R.string.load_error_tips),
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.color_loading_title_top)),
                                style = TextStyle(
                                    color = AppColors.tipsText,
                                    fontSize = i.t(dimensionResource(R.dimen.color_loading_tips_text_size)),
                                    fontWeight = FontWeight.Light,
                                    fontFamily = AppTypography.regularFamily
                                )
                            )
                            val retry = retryAction as () -> Unit
                            // Keyed on retry, so a new retryAction gets a new click handler rather
                            // than keeping one bound to the old callback.
                            val retryClick = remember(retry) { ClickAction(10, retry) as () -> Unit }
                            AppButton(
                                R.string.retry,
                                retryClick,
                                Modifier
                                    .padding(top = dimensionResource(R.dimen.color_loading_button_top))
                                    .size(
                                        dimensionResource(R.dimen.color_loading_button_width),
                                        dimensionResource(R.dimen.color_loading_button_height)
                                    ),
                                0L,
                                false
                            )
                        }
                    }
                }
            }
        }
        // A different hash means this run declared different constraint helpers than the previous
        // one. SideEffect calls onRelayout only after this composition is applied, not while
        // composing.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onRelayout as () -> Unit)
        }
    }
}
