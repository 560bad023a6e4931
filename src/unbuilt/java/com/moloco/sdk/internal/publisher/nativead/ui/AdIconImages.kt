package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.m
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import common.optionalClickable
import app.layout.ImageComposables
import app.ui.DispatchingFunction0

/**
 * Loads and displays an ad icon image with specified shape and clickability.
 *
 * @param modifier Modifier to apply to the image (e.g., size)
 * @param imageUri URI of the image to load
 * @param shape Shape to clip the image to
 * @param onClick Click handler for the icon
 */
@Composable
fun ClippedAdImage(
    modifier: Modifier,
    imageUri: String,
    shape: RoundedCornerShape,
    onClick: DispatchingFunction0,
) {
    // The caller's modifier comes first, so its sizing and padding apply outside the clip.
    // Clipping before optionalClickable keeps any click feedback inside the rounded shape.
    ImageComposables.LoadImage(
        uri = imageUri,
        contentDescription = "ad icon",
        modifier =
            modifier
                .clip(shape)
                .optionalClickable(onClick),
        contentScale = ContentScale.a,
    )
}

/**
 * Creates a small square ad icon (42 dp)
 */
@Composable
fun SmallAdIcon(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: DispatchingFunction0,
) {
    // The 42 dp icon pairs with a 5 dp corner (smallShape), about 12% of the side. Change both
    // together to keep the corner proportion.
    ClippedAdImage(
        modifier = modifier.m(42.dp),
        imageUri = imageUri,
        shape = smallShape,
        onClick = onClick,
    )
}

/**
 * Creates a larger square ad icon (64 dp)
 */
@Composable
fun LargeAdIcon(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: DispatchingFunction0,
) {
    // The 64 dp icon pairs with a 7 dp corner (largeShape), about 11% of the side, close to the
    // small icon's 5/42.
    ClippedAdImage(
        modifier = modifier.m(64.dp),
        imageUri = imageUri,
        shape = largeShape,
        onClick = onClick,
    )
}

/**
 * Rounded shape for the small icon
 */
val smallShape = RoundedCornerShape(5.dp)

/**
 * Rounded shape for the large icon
 */
val largeShape = RoundedCornerShape(7.dp)
