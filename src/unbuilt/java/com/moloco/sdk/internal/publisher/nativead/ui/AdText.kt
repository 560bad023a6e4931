/*
 * Builds one font family from a single Inter regular font resource and a composable that draws
 * Material Text in it, with caller-chosen size, weight and color. Overflowing text is always
 * ellipsized, and the click handler is attached to the caller's modifier through
 * optionalClickable.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.c

import com.moloco.sdk.FontIds

import common.optionalClickable

/**
 * A top-level val is created once, so every RenderText call shares this family.
 */
val interFontFamily: FontFamily =
    FontFamily(
        Font(FontIds.inter_regular)
    )

/**
 * Shared text rendering for ad elements: Inter font, ellipsized on overflow.
 */
@Composable
fun RenderText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.h,
    maxLines: Int = 1,
    weight: FontWeight,
    fontSize: TextUnit,
    onClick: (() -> Unit)?,
) {
    // maxLines defaults to 1, so longer text is cut to one ellipsized line unless the caller asks
    // for more.
    Text(
        text = text,
        modifier = modifier.optionalClickable(onClick),
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = interFontFamily,
        letterSpacing = 0.c,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}
