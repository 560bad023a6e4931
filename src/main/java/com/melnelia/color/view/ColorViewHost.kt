/*
 * Lets Compose screens hold and show the painting view: there is one instance per composition
 * position, placed through AndroidView and set up again whenever the session changes.
 */
package com.melnelia.color.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.color3.ColorSession
import app.colorui.ColorViewSetup
import app.settings2.ColorCount
import callbacks.LifecycleCallbacks
import com.melnelia.housecolor.analysis.ColorSourceData

/** One ColorView for the composition it is remembered in. */
@Composable
fun rememberColorView(): ColorView {
    // The context is read at first composition; the remembered view keeps it even if LocalContext
    // later changes.
    val context = LocalContext.current
    return remember { ColorView(context) }
}

/**
 * Shows [colorView] and binds it to [paintData]: taps and loading go to [onBackClick] (the paint
 * screen's listener), the canvas gets [palette] behind the picture and the highlight style set.
 */
@Composable
fun ColorViewHost(
    modifier: Modifier,
    colorView: ColorView,
    paintData: ColorSession?,
    sourceData: ColorSourceData?,
    palette: Color,
    onBackClick: LifecycleCallbacks,
) {
    // factory returns the existing view, so AndroidView shows this ColorView rather than creating
    // one.
    AndroidView(factory = { colorView }, modifier = modifier)
    // Keyed on paintData only, so a new session reruns the setup, but a change to sourceData,
    // palette or the listener alone does not.
    LaunchedEffect(paintData) {
        // palette.value is the Compose Color's packed ULong, converted to Long.
        ColorViewSetup(colorView, onBackClick, sourceData, false, paintData, null, palette.value.toLong(), ColorCount.shadowType(), null)
            .invokeSuspend(Unit)
    }
}
