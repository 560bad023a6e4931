/*
 * Renders the share/save completion sheet: a close icon and a title inside a full-size, centered
 * column, followed by three action buttons. Every button handler calls ensureStoragePermission()
 * first and sends nothing when it returns false. After that check, showShare() chooses between the
 * share intent and the save intent for image, video or HD video. The sheet's flags come in as
 * State objects and go straight to ShareOrSaveButtons. Closing works by writing true into the
 * MutableState passed as modifier, which the caller owns.
 */
package app.share

import app.color.SaveImageAction
import app.color.SaveStateBase
import app.color.SaveVideoAction
import app.color.TrySaveVideoHdAction as SaveVideoHdAction
import app.color.ShareImageAction
import app.color.ShareVideoAction
import app.color.TryShareVideoHdAction as ShareVideoHdAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.animation2.ShareOrSaveButtons
import com.melnelia.housecolor.R
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.pressfx.clickableWithTimeout

/**
 * The close icon sets modifier.value to true, which closes the sheet. Its lambda is remembered, so the same instance is
 * passed on every recomposition.
 */
@Composable
fun ShareSaveScreen(
    canShare: State<Boolean>,
    canSave: State<SaveStateBase>,
    isProcessing: State<SaveStateBase>,
    isDone: State<SaveStateBase>,
    showShare: () -> Boolean,
    modifier: MutableState<Boolean>,
    interaction: ColorDetailViewModel,
) {
    // Header
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.icon_share_close),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.share_or_save_close_top))
                .size(dimensionResource(R.dimen.share_or_save_close_size))
                .clickableWithTimeout(onClick = remember { { modifier.value = true } })
        )
        // showShare() is read during composition here, so the title switches between
        // complete_share and complete_save only when this composable recomposes.
        Text(
            stringResource(
                if (showShare()) R.string.complete_share else R.string.complete_save
            ),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.share_or_save_tips_top)),
            style = TextStyle(
                color = AppColors.tipsTextColor,
                fontSize = dimensionResource(R.dimen.share_or_save_tips_text_size).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.rubikFamily,
            ),
        )

    }

    // Emitted after the Column, not inside it. The three lambdas are positional: judging by their
    // bodies, the first handles images, the second video and the third HD video.
    ShareOrSaveButtons(
        canShare,
        canSave,
        isProcessing,
        isDone,
        Modifier,
        {
            // The permission check comes first in each handler, so a false result drops the click
            // without sending any intent.
            if (ensureStoragePermission()) {
                if (showShare())
                    interaction.handleIntent(ShareImageAction)
                else interaction.handleIntent(
                    SaveImageAction
                )
            }
        },
        {
            if (ensureStoragePermission()) {
                if (showShare()) interaction.handleIntent(ShareVideoAction)
                else interaction.handleIntent(
                    SaveVideoAction
                )
            }
        },
        {
            if (ensureStoragePermission()) {
                // The HD branch sends the Try-prefixed actions, imported above under shorter
                // aliases. showShare() is evaluated at click time, not at composition.
                if (showShare()) interaction.handleIntent(ShareVideoHdAction)
                else interaction.handleIntent(
                    SaveVideoHdAction
                )
            }
        }
    )
}
