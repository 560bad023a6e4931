/*
 * Renders the premium purchase screen from a BillingViewModel. It collects PremiumUiState as
 * Compose state, sends InitData once on entry, and turns each user action into a billing intent
 * passed to handleIntent. A fixed title sits above a scrolling column: ad preview, subscription
 * plans, a four-product grid, a plan-specific rules tip, then privacy and terms links. The
 * selected plan and every price come from the state, so the screen holds no selection of its own.
 */
package app.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.AnalyticsRegistry
import app.colorui.TitleText
import app.dimen.DimenRes
import app.dimen.StringRes
import app.premium.ui.AdPreviewComposables
import app.premium.ui.PremiumBuyComponents
import app.premium.ui.SubscribeContent
import app.res.ResHelper
import app.settings2.TermsOrPrivacyClickAction
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.pressfx.clickableWithTimeout
import app.util4.CommonUtils
import kotlinx.coroutines.flow.StateFlow

@Composable
fun PremiumScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same
    // BillingViewModel and its state survive recomposition.
    val viewModel = viewModel<BillingViewModel>()
    // The cast checks only that the flow is a StateFlow, because the element type is erased.
    // Collection runs only while the lifecycle is at least STARTED, and reading uiState.value
    // below makes this composable recompose on each new state.
    val uiState = (viewModel.uiStateFlow as StateFlow<PremiumUiState>).collectAsStateWithLifecycle()

    // Keyed on Unit, the effect runs once when the screen enters composition and not on
    // recomposition; re-entering composition sends InitData again.
    LaunchedEffect(Unit){
        viewModel.handleIntent(InitData.INSTANCE)
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the title runs DismissCallback, which calls ColorNavigator.goBack().
        TitleText(
            str = stringResource(StringRes.premium),
            onClick = DismissCallback
        )
        // Only this inner column scrolls, so the title stays fixed; rememberScrollState keeps the
        // offset across recompositions.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AdPreviewComposables.AdPreview(
                modifier = Modifier.padding(
                    bottom = dimensionResource(DimenRes.premium_scroll_margin_bottom)
                )
            )
            // The checked plan is read from state and clicks only send intents, so the highlight
            // moves only after the view model publishes a new selectedType.
            SubscribeContent(
                checked = uiState.value.selectedType,
                weeklyMoney = uiState.value.weeklyPrice,
                monthlyMoney = uiState.value.monthlyPrice,
                yearlyMoney = uiState.value.yearlyPrice,
                onItemClick = { type -> viewModel.handleIntent(SelectSubscribe(type)) },
                onContinueClick = { viewModel.handleIntent(Subscribe.INSTANCE) }
            )
            // Each grid item reports its product, which is wrapped in a BuyProduct intent; the
            // four price slots map onto productPrice1 through productPrice4.
            PremiumBuyComponents.premiumBuyGrid(
                product1Money = uiState.value.productPrice1,
                product2Money = uiState.value.productPrice2,
                product3Money = uiState.value.productPrice3,
                product4Money = uiState.value.productPrice4,
                modifier = Modifier.padding(
                    top = dimensionResource(DimenRes.premium_buy_top)
                ),
                onItemClick = { product -> viewModel.handleIntent(BuyProduct(product)) }
            )
            //premiumScrollContent tip
            AnalyticsRegistry.getAppInfo()
            // Pixel size of the tip text, 0 when the resource is missing or unreadable
            val tipTextSizeRes = DimenRes.premium_policy_tip_text_size
            // A zero id skips the lookup; otherwise any throwable from getDimensionPixelSize, such
            // as a missing resource, falls back to 0 instead of failing the composition.
            val tipTextSize = if (tipTextSizeRes != 0) {
                try {
                    // This lookup is not inside remember, so it runs again on every recomposition
                    // of this column.
                    CommonUtils.appContext.resources.getDimensionPixelSize(tipTextSizeRes)
                } catch (e: Throwable) {
                    0
                }
            } else {
                0
            }
            Text(
                text = when (uiState.value.selectedType) {
                    // With no else branch, the compiler requires these three cases to cover every
                    // SubscriptionPlan. Each case pairs a plan's rules string with that plan's
                    // price, so Monthly formats premium_rules_monthly with monthlyPrice.
                    SubscriptionPlan.Weekly -> stringResource(
                        StringRes.premium_rules_weekly, uiState.value.weeklyPrice
                    )
                    SubscriptionPlan.Monthly -> stringResource(
                        StringRes.premium_rules_monthly, uiState.value.monthlyPrice
                    )
                    SubscriptionPlan.Yearly -> stringResource(
                        StringRes.premium_rules_yearly, uiState.value.yearlyPrice
                    )
                },
                style = TextStyle(
                    color = AppColors.tipTextColor,
                    fontSize = tipTextSize.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.rubikFamily,
                ),
                modifier = Modifier
                    .padding(top = dimensionResource(DimenRes.premium_policy_tip_top))
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = dimensionResource(DimenRes.premium_policy_tip_horizontal)),
            )
            // Privacy policy comes first, then a fixed-width spacer, then terms of service.
            Row(
                Modifier
                    .padding(
                        top = dimensionResource(DimenRes.premium_policy_top),
                        bottom = dimensionResource(DimenRes.premium_policy_bottom),
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                //TermsOfServicePrivacyPolicy
                val termsOfService = stringResource(StringRes.settings_terms_of_service)
                // Both labels are used as the link text and also passed to the click actions.
                val privacyPolicy = stringResource(StringRes.settings_privacy_policy)
                Text(
                    text = privacyPolicy,
                        style = TextStyle(
                            color = AppColors.policyTextColor,
                            fontSize = ResHelper.getDimension(DimenRes.premium_policy_text_size).sp,
                            fontFamily = AppTypography.rubikFamily,
                            fontWeight = FontWeight.Medium,
                    ),
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier.clickableWithTimeout {
                        // The label shown on screen is passed to openPrivacyPolicy.
                        TermsOrPrivacyClickAction.openPrivacyPolicy(privacyPolicy)
                    }
                )
                //separator
                Spacer(modifier = Modifier.requiredWidth(dimensionResource(DimenRes.premium_policy_padding)))
                Text(
                    text = termsOfService,
                    style = TextStyle(
                        color = AppColors.policyTextColor,
                        fontSize = ResHelper.getDimension(DimenRes.premium_policy_text_size).sp,
                        fontFamily = AppTypography.rubikFamily,
                        fontWeight = FontWeight.Medium,
                    ),
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier.clickableWithTimeout {
                        // Mirrors the privacy link: the shown terms label is passed to
                        // openTermsOfService.
                        TermsOrPrivacyClickAction.openTermsOfService(termsOfService)
                    }
                )
            }
        }
    }
}
