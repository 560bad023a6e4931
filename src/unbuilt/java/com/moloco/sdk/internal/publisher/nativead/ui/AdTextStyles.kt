/*
 * Wraps RenderText in fixed presets for native ad text, each pairing a font size with one of two
 * shared weights. All except the sponsored label use the shared textColor. None passes maxLines,
 * so every preset renders a single ellipsized line.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.c

import com.moloco.sdk.StringIds

import app.ui.DispatchingFunction0

// Default text color
val textColor = Color(0xFF505050)

/**
 * Renders the "Sponsored" label
 */
@Composable
fun SponsoredLabel(modifier: Modifier) {
    // The text comes from a string resource resolved at composition, and onClick is fixed to null.
    RenderText(
        modifier = modifier,
        text = stringResource(StringIds.moloco_sponsored),
        color = Color(0xFF969696),
        weight = mediumFontWeight,
        fontSize = 8.c,
        onClick = null
    )
}

/**
 * Creates 10 sp medium-weight text
 */
@Composable
fun AdTextButton(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    // Differs from AdTextLink only in size: 10 sp against 12 sp.
    RenderText(
        modifier = modifier,
        text = text,
        color = textColor,
        weight = mediumFontWeight,
        fontSize = 10.c,
        onClick = onClick
    )
}

/**
 * Creates 12 sp medium-weight text
 */
@Composable
fun AdTextLink(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    RenderText(
        modifier = modifier,
        text = text,
        color = textColor,
        weight = mediumFontWeight,
        fontSize = 12.c,
        onClick = onClick
    )
}

/**
 * Creates 15 sp bold text
 */
@Composable
fun AdTitle(modifier: Modifier = Modifier, text: String, onClick: DispatchingFunction0?) {
    // Takes a DispatchingFunction0 rather than a plain lambda and hands it to RenderText as the
    // click handler.
    RenderText(
        modifier = modifier,
        text = text,
        color = textColor,
        weight = boldFontWeight,
        fontSize = 15.c,
        onClick = onClick
    )
}

/**
 * Creates 12 sp bold text
 */
@Composable
fun AdBoldLabel(modifier: Modifier = Modifier, text: String, onClick: DispatchingFunction0?) {
    // Same size as AdTextLink but uses boldFontWeight.
    RenderText(
        modifier = modifier,
        text = text,
        color = textColor,
        weight = boldFontWeight,
        fontSize = 12.c,
        onClick = onClick
    )
}

// Font weights
val boldFontWeight = FontWeight.g
/**
 * Shared by SponsoredLabel, AdTextButton and AdTextLink, so changing it alters all three.
 */
val mediumFontWeight = FontWeight.c
