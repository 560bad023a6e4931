/*
 * Holds fixed Compose colours, each written as 0xAARRGGBB, with a few base values and many aliases
 * pointing at them. Each alias copies its base when the object is initialised, so every name
 * sharing a base shows the same colour. Changing a base changes all of its aliases.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The app's colour palette; the names are the ones the screens read. */
object AppColors {
    val primary = Color(0xFF1BA8E3)
    val primaryColor = primary
    val accent = Color(0xFFFF8A3D)
    val accentText = accent
    val indicatorColor = accent

    /**
     * One dark text colour sits under every name that reads as main text.
     */
    val primaryText = Color(0xFF222222)
    val textPrimary = primaryText
    val titleText = primaryText
    val dialogTitle = primaryText
    val dialogTitleText = primaryText
    val listItemText = primaryText
    val textColor = primaryText
    val dayText = primaryText
    val textSecondary = Color(0xFF7A7A7A)
    val subtitleText = textSecondary
    val dialogContent = textSecondary
    val cancelText = textSecondary
    val versionTextColor = textSecondary
    val policyTextColor = textSecondary
    val tipsText = Color(0xFF5C5C5C)
    val tipsTextColor = tipsText
    val tipTextColor = tipsText
    val guideText = Color.White
    val buttonText = Color.White
    val buttonTipsText = Color(0xFFFFF3C4)
    val bottomButtonTextColor = Color.White
    val subscribeTextColor = Color.White

    /**
     * pageBackground is the base for most screen and state backgrounds; loadingBackground alone
     * uses the placeholder grey.
     */
    val pageBackground = Color(0xFFF6F7FB)
    val backgroundColor = pageBackground
    val containerColor = pageBackground
    val contentBackground = pageBackground
    val pagerBackground = pageBackground
    val detailBackground = Color(0xFF2F3E55) // the finished page: its top icons and button labels are white
    val contentColor = primaryText
    val surfaceColor = Color.White
    val card = Color.White
    val itemBackground = Color.White
    val paintItemBackground = Color.White
    val dialogBackground = Color.White
    val panelBackground = Color.White
    val topBarBackground = Color.White
    val headGradientTop = Color(0xFFBFE8F8)
    val placeholderBackground = Color(0xFFE8E8EE)
    val loadingBackground = placeholderBackground
    val emptyBackground = pageBackground
    /**
     * emptyBackground and EmptyBackground would both compile to getEmptyBackground on the JVM, so
     * this getter is renamed to avoid the clash. The same applies to PaintBackground below.
     */
    @get:JvmName("getEmptyBackgroundCapitalized")
    val EmptyBackground = emptyBackground
    val errorBackground = pageBackground
    val paintBackground = Color(0xFFF2F2F2)
    @get:JvmName("getPaintBackgroundCapitalized")
    val PaintBackground = paintBackground
    val ButtonBackground = primary
    /**
     * The top byte is alpha: overlay is opaque black, overlayBackground is a mostly opaque black,
     * and shadowColor is a faint one.
     */
    val overlay = Color(0xFF000000)
    val overlayBackground = Color(0xCC000000)
    val shadowColor = Color(0x33000000)

    /**
     * The progress fill follows accent, and every track name follows progressTrack.
     */
    val progress = accent
    val progressColor = accent
    val progressText = Color.White
    val progressTrack = Color(0xFFE0E0E6)
    val progressTrackColor = progressTrack
    val track = progressTrack
    val trackColor = progressTrack
    val loadingColor = primary
    val loadingIndicator = primary

    /**
     * Selected tabs and accented nav text take primary; plain tab and nav text take textSecondary.
     */
    val tabBackground = Color(0xFFEDEFF5)
    val tabSelectedBackground = primary
    val tabRowContainer = pageBackground
    val tabBottomBackground = Color.White
    val libraryTabText = textSecondary
    val libraryTabAccentText = primary
    val bottomNavBackground = Color.White
    val bottomNavText = textSecondary
    val bottomNavAccentText = primary
}
