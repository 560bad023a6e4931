/*
 * Draws toggle-style switch labels on a Canvas sized ctw by cth dp and scaled by cs: a horizontal
 * stripe of thickness ti, a knob whose x position is animated with animateFloatAsState, and
 * optional strings measured up front with a TextMeasurer. animatedLabel does all its drawing
 * inline, using rtl to choose the stripe and knob colours and which end each string sits at.
 * animatedIconLabel computes a similar target offset from onTopImage, loads up to four drawable
 * resources as bitmaps, and converts sizes to pixels. It then hands everything to
 * CanvasLabelLambda as the draw block. When rtl or onTopImage changes, the target offset changes,
 * and the animated value moves toward it.
 */
package app.colorui

import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.util4.CommonUtils

@Composable
fun animatedLabel(
    rtl: Boolean,
    modifier: Modifier,
    cs: Float = 1.0f,
    ctw: Float,
    cth: Float,
    etc: Long,
    stc: Long,
    isc: Long,
    osc: Long,
    ti: Float,
    et: String? = null,
    st: String? = null,
    style: TextStyle = LocalTextStyle.current
) {
    val density = LocalDensity.current

    // Calculate translate according to RTL
    var mcs = cth / 2 - ti
    // mcs is half the height minus ti and is also the knob radius and its y. For example, cth=40,
    // ti=4 and ctw=80 give mcs=16, so the target x is 20dp without rtl and 80-16-4=60dp with rtl,
    // converted to px.
    val tv = if (rtl) {
        with(density) { (ctw - mcs - ti).dp.toPx() }
    } else {
        with(density) { (mcs + ti).dp.toPx() }
    }
    // tr is a State that animates toward tv whenever tv changes; the draw block reads tr.value, so
    // the knob follows the animation frame by frame.
    val tr = androidx.compose.animation.core.animateFloatAsState(tv, label = "")

    val textMeasurer = androidx.compose.ui.text.rememberTextMeasurer()
    // Measured again whenever et, st or style change. The !! below relies on et being non-null.
    val emptyTextLayoutResultState = remember(et, style) { mutableStateOf(
        if (et!=null) textMeasurer.measure(et, style) else null) }
    // The optional st string gets the same keyed measurement as et, keyed on st and style.
    val selectedTextLayoutResultState = remember(st, style) { mutableStateOf(
        if (st!=null) textMeasurer.measure(st, style) else null) }

    // The draw lambda is rebuilt only when one of its remember keys changes. tr is keyed as the
    // State object itself, so animation progress reaches the drawing through tr.value rather than
    // through a new lambda.
    Canvas(
        modifier
            .size(ctw.dp, cth.dp)
            .scale(cs),
        remember<DrawScope.() -> Unit>(rtl, isc, osc, cth, etc, stc, mcs, tr, et, st, ti, textMeasurer, style) {
            {            // Draw center stripe
                // The stripe spans the full width and is vertically centred: its top is at cth/2 -
                // ti/2 and its height is ti, so cth=40 and ti=4 cover y 18 to 22. Colours arrive
                // as packed ARGB Longs, and rtl swaps osc and isc between stripe and knob.
                drawRect(
                    color = if (rtl) {
                        Color(osc)
                    } else {
                        Color(isc)
                    },
                    topLeft = Offset(0f, cth / 2 - ti / 2f),
                    size = Size(size.width, ti),
                )
                // Draw knob
                drawCircle(
                    color = if (rtl) {
                        Color(isc)
                    } else {
                        Color(osc)
                    },
                    radius = cth / 2 - ti,
                    center = Offset(tr.value, mcs)
                )
                // The text is centred on (mcx, mcs) by subtracting half of the measured layout
                // size. The et label sits near the left end at mcs + ti/2, unless rtl moves it to
                // size.width - mcs.
                et?.apply {
                    val mcx = if (rtl) {size.width - mcs} else {mcs + ti /2}
                    drawText(
                        emptyTextLayoutResultState.value!!,
                        color = Color(etc),
                        topLeft = Offset(
                            mcx - emptyTextLayoutResultState.value!!.size.width/2,
                            mcs - emptyTextLayoutResultState.value!!.size.height/2)
                    )
                }
                // The st label takes whichever end et does not, so with rtl the two labels swap
                // sides.
                st?.apply {
                    val mcx = if (rtl) {mcs + ti /2} else {size.width - mcs}
                    drawText(
                        selectedTextLayoutResultState.value!!,
                        color = Color(stc),
                        topLeft = Offset(
                            mcx - selectedTextLayoutResultState.value!!.size.width/2,
                            mcs - selectedTextLayoutResultState.value!!.size.height/2)
                    )
                }
            }
        }
    )
}

@Composable
fun animatedIconLabel(
    onTopImage: Boolean,
    modifier: Modifier,
    cs: Float = 1.0f,
    ctw: Float,
    cth: Float,
    eti: Int,
    sti: Int = eti,
    oti: Int,
    mti: Int,
    ti: Float,
    et: String? = null,
    st: String? = null,
    style: TextStyle = LocalTextStyle.current
) {
    val density = LocalDensity.current

    // Calculate translate according to RTL
    var mcs = cth / 2 - ti
    // itl = cth - 2*ti is the image edge length; with cth=40 and ti=4 it is 32. The target x is
    // ctw - itl - ti when onTopImage (80-32-4=44 for ctw=80) and just ti otherwise, converted from
    // dp to px.
    var itl = cth - 2 * ti
    val tv = if (onTopImage) {
        with(density) { (ctw - itl - ti).dp.toPx() }
    } else {
        with(density) { (ti).dp.toPx() }
    }
    val tr = androidx.compose.animation.core.animateFloatAsState(tv, label = "")

    val textMeasurer = androidx.compose.ui.text.rememberTextMeasurer()
    // These measurements and the four bitmaps below have no remember keys, so they are computed on
    // first composition and reused on every later recomposition.
    val emptyTextLayoutResultState = remember { mutableStateOf(
        if (et!=null) textMeasurer.measure(et, style) else null) }
    val selectedTextLayoutResultState = remember { mutableStateOf(
        if (st!=null) textMeasurer.measure(st, style) else null) }
    // The image slot, full width and full height are rounded to whole pixels with roundToPx.
    val itlPx: Int = with(density) { itl.dp.roundToPx() }
    val itwPx: Int = with(density) { ctw.dp.roundToPx() }
    val ithPx: Int = with(density) { cth.dp.roundToPx() }
    // A missing or unloadable image leaves the slot empty
    val etiRd = remember {
        // A resource id of 0 means no image. Because sti defaults to eti, the selected image
        // matches the empty one unless sti is given.
        val bitmap = if (eti != 0) {
            try {
                val drawable = AppCompatResources.getDrawable(
                    CommonUtils.appContext,
                    eti
                )
                // Only a BitmapDrawable yields a bitmap; any other drawable type gives null, as
                // does any Throwable raised while loading.
                if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        } else null
        bitmap?.asImageBitmap()
    }
    // Same loading rule as etiRd, applied to sti.
    val stiRd = remember {
        val bitmap = if (sti != 0) {
            try {
                val drawable = AppCompatResources.getDrawable(
                    CommonUtils.appContext,
                    sti
                )
                if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        } else null
        bitmap?.asImageBitmap()
    }
    // Same loading rule, applied to oti.
    val otiRd = remember {
        val bitmap = if (oti != 0) {
            try {
                val drawable = AppCompatResources.getDrawable(
                    CommonUtils.appContext,
                    oti
                )
                if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        } else null
        bitmap?.asImageBitmap()
    }
    // Same loading rule, applied to mti.
    val mtiRd = remember {
        val bitmap = if (mti != 0) {
            try {
                val drawable = AppCompatResources.getDrawable(
                    CommonUtils.appContext,
                    mti
                )
                if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        } else null
        bitmap?.asImageBitmap()
    }

    // tr is passed to CanvasLabelLambda as the State object rather than as its current value,
    // alongside the measured layouts and the pixel sizes.
    Canvas(
        modifier
            .size(ctw.dp, cth.dp)
            .scale(cs),
        CanvasLabelLambda(
            onTopImage, otiRd, etiRd, mtiRd,
            stiRd, et, st, emptyTextLayoutResultState,
            selectedTextLayoutResultState, mcs, ti, textMeasurer,
            style, itwPx, ithPx, tr, itlPx
        )
    )
}
