/*
 * Draws the grid's bottom status row from the paging controller's load state. It shows a loading
 * indicator while loading, a tappable retry message on error and an empty row otherwise. The row's
 * width, bottom padding and height come from dimension resources, so the row keeps its size in
 * every state. The caller supplies the retry action, which runs only from the error branch.
 */
package app.div.lambda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.lifecycle.Dimens
import app.ui.loading.LoadingBars as LoadingIndicator
import app.dimen.DimenRes
import app.dimen.StringRes

/** 底部状态指示器：加载中 / 失败重试 */
object PageStatusComponents {
    @Composable
    fun PageStatus(pagingController: PagingController, onRetryListener: () -> Unit) {
        val bottomModifier = Modifier.fillMaxWidth()
            .padding(bottom = dimensionResource(id = Dimens.dp_70))
            .height(dimensionResource(id = Dimens.dp_90))
        // Children are centered both vertically and horizontally within the fixed-height,
        // full-width row.
        Row(modifier = bottomModifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            val loadingSize = dimensionResource(id = DimenRes.default_loading_size)
            val spacerWidth = dimensionResource(id = Dimens.dp_10)
            when (pagingController.loadState.value) {
                LoadState.Loading -> {
                    LoadingIndicator(size = DpSize(loadingSize, loadingSize), color = AppColors.indicatorColor)
                    // The spacer comes after the indicator, so the pair is centered as a unit and
                    // the indicator sits left of center by half the spacer width.
                    Spacer(modifier = Modifier.width(spacerWidth))
                }
                // On error the box fills the whole row, so a tap anywhere in the row calls
                // onRetryListener, not only a tap on the text.
                LoadState.Error -> Box(modifier = Modifier.fillMaxSize().clickable { onRetryListener() }) {
                    // The font size takes the numeric value of a dp dimension resource and
                    // reinterprets that number as sp.
                    Text(
                        text = stringResource(id = StringRes.error_retry),
                        modifier = Modifier.fillMaxSize().wrapContentHeight(Alignment.CenterVertically),
                        color = Color(0xFFA53328),
                        fontSize = dimensionResource(id = Dimens.dp_15).value.sp,
                        textAlign = TextAlign.Center
                    )
                }
                else -> {}
            }
        }
    }
}
