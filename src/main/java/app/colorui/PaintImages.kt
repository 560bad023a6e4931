/*
 * Draws paint images in two ways. One builds a Coil request for a paint, preferring a resolved
 * local file over the thumbnail URL, and shows it cropped through AsyncImage while the request
 * listener updates loading flags. The other loads three resource painters and hands them to
 * FallbackImage, which picks one by two flags and clips it to rounded corners.
 */
package app.colorui

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import app.dimen.DrawableRes
import app.platform.SdkUtils

@Composable
fun PaintImage(
    colorDetail: ColorDetail?,
    modifier: Modifier,
    data: ColorSourceData? = null,
    isExpanded: Boolean = false,
    bounds: Rect? = Rect()
) {
    // Nothing is composed for a null detail, and no state is created.
    if (colorDetail == null) return
    // Keyed on paintId, so these flags reset to false when a different paint is shown.
    var isComputing by remember(colorDetail.paintId) { mutableStateOf(false) }
    var isLoading by remember(colorDetail.paintId) { mutableStateOf(false) }
    var showImage by remember(colorDetail.paintId) { mutableStateOf(false) }

    if (data != null) {
        LaunchedEffect(Unit) {
        }
    }
    val appContext = LocalContext.current
    // Built once per paintId; later recompositions with the same id reuse this request.
    val imageRequest = remember(colorDetail.paintId) {
        // Uses the resolved local file when one exists, otherwise the thumbnail URL.
        val targetUrl = SdkUtils.resolveExistingFile(
            colorDetail.colorAttribute.progress,
            colorDetail.colorBean.paintId
        ) ?: colorDetail.colorBean.thumbUrl
        // The local file's modification time is part of the key, so an edited paint is not served from cache
        val cacheKey = SdkUtils.resolveExistingFile(
            colorDetail.colorAttribute.progress,
            colorDetail.colorBean.paintId
        )?.let { path ->
            path + colorDetail.colorAttribute.lastModified
        } ?: colorDetail.colorBean.thumbUrl

        ImageRequest.Builder(appContext)
            .data(targetUrl)
            .placeholder(DrawableRes.img_paint_loading)
            .error(DrawableRes.img_paint_error)
            .crossfade(100)
            .allowRgb565(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCacheKey(cacheKey?.let { MemoryCache.Key(it) })
            .diskCacheKey(cacheKey)
            .listener(
                onStart = { isLoading = true },
                onError = { _, _ -> isLoading = false },
                onSuccess = { _, _ ->
                    isLoading = false
                    isComputing = false
                }
            )
            .build()
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        filterQuality = FilterQuality.Low,
    )
}


/**
 * paintId defaults to rgb, so unless it is given, the third painter comes from the same resource
 * as the first. All three painters are requested whichever one FallbackImage ends up showing.
 */
@Composable
fun PaintImage(
    rgb: Int,
    modifier: Modifier,
    paintDef: Int,
    paintId: Int = rgb,
    vs: Boolean = false,
    asMetal: Boolean = true,
    radius: Float = 0f,
    contentScale: ContentScale = ContentScale.Crop
) {
    val rgbBase: Painter = ImagePainters.loadPainter(rgb)

    val regionPaint: Painter = ImagePainters.loadPainter(paintDef)

    val welcomeImage: Painter = ImagePainters.loadPainter(paintId)

    FallbackImage(rgbBase, modifier, regionPaint, welcomeImage, vs, asMetal, radius, contentScale)
}


@Composable
fun FallbackImage(
    defImg: Painter,
    modifier: Modifier,
    regionPaint: Painter,
    welcomeImage: Painter,
    vs: Boolean,
    asMetal: Boolean,
    radius: Float,
    contentScale: ContentScale
) {
    // The Float overload of RoundedCornerShape takes pixels; the default radius of 0 gives square
    // corners.
    val clippedModifier = modifier.clip(RoundedCornerShape(radius))
    // asMetal true with vs true shows regionPaint, asMetal true with vs false shows defImg, and
    // asMetal false shows welcomeImage whatever vs is; with PaintImage's defaults (asMetal true,
    // vs false) that is defImg.
    if (asMetal) {
        if (vs) {
            Image(regionPaint, null, clippedModifier, contentScale = contentScale)
        } else {
            Image(defImg, null, clippedModifier, contentScale = contentScale)
        }
    } else {
        Image(welcomeImage, null, clippedModifier, contentScale = contentScale)
    }
}
