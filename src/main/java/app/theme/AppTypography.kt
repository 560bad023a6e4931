/*
 * Defines the app's font families and text styles. The typography value feeds the MaterialTheme
 * set up in AppTheme, and the other styles are meant for direct use. Each font size is the number
 * returned by ResHelper.getDimension, used as an sp value. As with any Kotlin object, every value
 * here is computed once, on first access, so later changes to resources or locale are not picked
 * up.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.lifecycle.Dimens
import app.dimen.DimenRes
import app.dimen.FontRes
import app.res.ResHelper
import java.util.Locale

object AppTypography {
    // 默认字体族
    val rubikFamily = FontFamily(
        Font(FontRes.rubik_regular, FontWeight.Normal),
        Font(FontRes.rubik_medium, FontWeight.Medium),
        Font(FontRes.rubik_bold, FontWeight.Bold),
    )

    /**
     * Has the same three weights as rubikFamily, but none of the styles in this object use it.
     */
    val dinFamily = FontFamily(
        Font(FontRes.din_regular, FontWeight.Normal),
        Font(FontRes.din_medium, FontWeight.Medium),
        Font(FontRes.din_bold, FontWeight.Bold),
    )

    // 装饰字体族
    private val glowingFamily = FontFamily(
        Font(FontRes.glowing_midnight)
    )

    // Material Typography
    private val dp22Style = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Medium,
        fontSize = ResHelper.getDimension(Dimens.dp_22).sp
    )
    private val dp16Style = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Medium,
        fontSize = ResHelper.getDimension(Dimens.dp_16).sp
    )
    private val dp11Style = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Medium,
        fontSize = ResHelper.getDimension(Dimens.dp_11).sp
    )
    /**
     * Only the title, body and small-label slots are overridden; every other Material3 slot keeps
     * its default.
     */
    val typography = Typography(
        titleLarge = dp22Style,
        bodyLarge = dp16Style,
        labelSmall = dp11Style
    )

    // 主标题文字样式
    val titleStyle = TextStyle(
        color = AppColors.primaryText,
        fontSize = ResHelper.getDimension(DimenRes.title_text_size).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFamily
    )

    /**
     * Matches titleStyle except for the accent color.
     */
    val titleAccentStyle = TextStyle(
        color = AppColors.accentText,
        fontSize = ResHelper.getDimension(DimenRes.title_text_size).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFamily
    )

    val defaultStyle = TextStyle(
        color = AppColors.primaryText,
        fontSize = ResHelper.getDimension(DimenRes.default_text_size).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFamily
    )

    /**
     * Matches defaultStyle except for the accent color.
     */
    val defaultAccentStyle = TextStyle(
        color = AppColors.accentText,
        fontSize = ResHelper.getDimension(DimenRes.default_text_size).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFamily
    )

    val settingsLabelStyle = TextStyle(
        color = AppColors.primaryText,
        fontSize = ResHelper.getDimension(DimenRes.settings_label_text_size).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFamily
    )

    val bottomNavStyle = TextStyle(
        color = AppColors.bottomNavText,
        fontSize = ResHelper.getDimension(DimenRes.bottom_nav_text_size).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFamily
    )

    /**
     * Besides the accent color, this uses Normal weight, while bottomNavStyle uses Medium.
     */
    val bottomNavAccentStyle = TextStyle(
        color = AppColors.bottomNavAccentText,
        fontSize = ResHelper.getDimension(DimenRes.bottom_nav_text_size).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFamily
    )

    val settingsItemSwitchTextStyle = TextStyle(
        color = AppColors.accentText,
        fontSize = ResHelper.getDimension(DimenRes.settings_item_switch_text_size).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFamily
    )

    val libraryTabStyle = TextStyle(
        color = AppColors.libraryTabText,
        fontSize = ResHelper.getDimension(DimenRes.library_tab_text_size).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFamily
    )

    /**
     * Like bottomNavAccentStyle, it pairs the accent color with Normal weight instead of the base
     * style's Medium.
     */
    val libraryTabAccentStyle = TextStyle(
        color = AppColors.libraryTabAccentText,
        fontSize = ResHelper.getDimension(DimenRes.library_tab_text_size).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFamily
    )

    /**
     * Size depends on the default locale, read once: "zh_CN" lowercased contains "zh" and gets
     * dp_30, while "en_US" gets dp_23. Any locale string containing "zh" anywhere takes the larger
     * size.
     */
    val subtitleStyle = TextStyle(
        color = AppColors.subtitleText,
        fontSize = if (Locale.getDefault().toString()
                .lowercase(Locale.ROOT).contains("zh")
        ) {
            ResHelper.getDimension(Dimens.dp_30).sp
        } else {
            ResHelper.getDimension(Dimens.dp_23).sp
        },
        fontWeight = FontWeight.Medium,
        fontFamily = glowingFamily,
        shadow = Shadow(
            color = AppColors.shadowColor,
            offset = Offset(0f, 5f),
            blurRadius = 1f
        )
    )

    val buttonStyle = TextStyle(
        color = AppColors.buttonText,
        fontSize = ResHelper.getDimension(DimenRes.default_button_text_size).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFamily
    )

    /**
     * Uses the shared title weight and the Rubik family, with its own color and size resource.
     */
    val dialogTitleStyle = TextStyle(
        color = AppColors.dialogTitleText,
        fontSize = ResHelper.getDimension(DimenRes.dialog_title_text_size).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFamily
    )

    /**
     * Has the same size, weight and family as defaultStyle and differs only in color.
     */
    val listItemStyle = TextStyle(
        color = AppColors.listItemText,
        fontSize = ResHelper.getDimension(DimenRes.default_text_size).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFamily
    )
}
