/*
 * Renders the premium subscription screen as one top-aligned column: a rights list, three plan
 * buttons and a two-line continue button. The class keeps no state of its own. The selected plan,
 * the three price labels and both callbacks all come in through the constructor, so a new
 * selection only appears once the caller passes a new plan and the content recomposes. The same
 * plan value decides both which button is highlighted and which price line the continue button
 * shows, which keeps the two in step.
 */
package app.premium.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.billing.SubscriptionPlan
import app.colorui.DefaultButton
import app.image2.AppContextHolder
import app.dimen.DimenRes
import app.dimen.StringRes
import app.theme.AppColors
import app.theme.AppTypography

/**
 * VIP 订阅页主体，在 BackgroundBox 内渲染：
 * 1. VipRightsList（权益列表）
 * 2. SubscribeButton × 3（周 / 月 / 年）
 * 3. 继续按钮（"继续"文案 + 选中档位的金额）
 *
 * [plan] / [onPlanSelected] / [onContinue] 由调用方维护，这里仅作渲染。
 */
class PremiumSubscribeContent(
    private val plan: SubscriptionPlan,
    private val weeklyLabel: String,
    private val onPlanSelected: (SubscriptionPlan) -> Unit,
    private val monthlyLabel: String,
    private val yearlyLabel: String,
    private val onContinue: () -> Unit,
) {

    @Composable
    fun invoke(scope: BoxScope) {
        // fillMaxSize with Arrangement.Top stacks the sections from the top, and every vertical
        // gap comes from the Spacers' dimension resources rather than from the arrangement.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // ===== 1. 权益列表 =====
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.premium_subscribe_vip_rights_top)))
            VipRightsList(Modifier)
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.premium_subscribe_vip_rights_bottom)))

            // ===== 2. 3 个 SubscribeButton =====
            SubscribeButton(
                isSelected = plan == SubscriptionPlan.Weekly,
                divide = SubscriptionPlan.Weekly,
                label = weeklyLabel,
                timeRes = StringRes.premium_time_weekly,
                onClick = onPlanSelected,
            )
            // The same margin dimension separates each pair of plan buttons, so the gaps between
            // them stay equal.
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.premium_subscribe_button_margin)))

            // isSelected compares each button's own plan against plan, so only one button is
            // highlighted; for example, plan == Monthly marks only this button. Each button gets
            // the same onPlanSelected callback, with its own plan passed as divide.
            SubscribeButton(
                isSelected = plan == SubscriptionPlan.Monthly,
                divide = SubscriptionPlan.Monthly,
                label = monthlyLabel,
                timeRes = StringRes.premium_time_monthly,
                onClick = onPlanSelected,
            )
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.premium_subscribe_button_margin)))

            SubscribeButton(
                isSelected = plan == SubscriptionPlan.Yearly,
                divide = SubscriptionPlan.Yearly,
                label = yearlyLabel,
                timeRes = StringRes.premium_time_yearly,
                onClick = onPlanSelected,
            )
            // The gap above the continue button has its own dimension, separate from the margin
            // between plan buttons.
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.premium_subscribe_continue_top)))

            // ===== 3. 继续按钮：2 行内容 =====
            val continueHeight = dimensionResource(DimenRes.premium_subscribe_continue_height)
            val continueWidth = dimensionResource(DimenRes.premium_subscribe_continue_width)

            // The button is fixed to the width and height dimensions, and its two text lines are
            // centered vertically inside that size.
            DefaultButton(
                onClick = onContinue,
                modifier = Modifier.size(width = continueWidth, height = continueHeight),
                content = {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 文案：按选中档位显示金额（weekly/monthly/yearly 3 套独立 strings）
                        val priceLabel = when (plan) {
                            // The when has no else branch, so it compiles only while Weekly,
                            // Monthly and Yearly cover every SubscriptionPlan. Each branch formats
                            // its own string with the matching label; for example, Yearly uses
                            // premium_price_yearly with yearlyLabel.
                            SubscriptionPlan.Weekly -> stringResource(StringRes.premium_price_weekly, weeklyLabel)
                            SubscriptionPlan.Monthly -> stringResource(StringRes.premium_price_monthly, monthlyLabel)
                            SubscriptionPlan.Yearly -> stringResource(StringRes.premium_price_yearly, yearlyLabel)
                        }
                        // 第一行：继续按钮文案
                        Text(
                            text = stringResource(StringRes.premium_continue_button),
                            style = AppTypography.buttonStyle
                        )

                        // 字号取 dimen 的像素值；读取失败时为 0
                        val tipsTextSizeRes = DimenRes.premium_subscribe_continue_tips_text_size
                        // Starts at 0, so the price line falls back to font size 0 when the
                        // resource id is 0 or the lookup fails.
                        var tipsTextSizePx = 0
                        if (tipsTextSizeRes != 0) {
                            try {
                                // Reads the value through the application-wide context held by
                                // AppContextHolder, not the composition's context. Any Throwable
                                // from the lookup, such as a missing resource, leaves the size at
                                // 0.
                                tipsTextSizePx = AppContextHolder.appContext.resources
                                    .getDimensionPixelSize(tipsTextSizeRes)
                            } catch (e: Throwable) {
                            }
                        }

                        // 第二行：选中档位的周期金额
                        Text(
                            text = priceLabel,
                            style = TextStyle(
                                color = AppColors.buttonTipsText,
                                fontSize = tipsTextSizePx.sp,
                                fontWeight = FontWeight.W900,
                                fontFamily = AppTypography.dinFamily
                            )
                        )
                    }
                }
            )
        }
    }
}
