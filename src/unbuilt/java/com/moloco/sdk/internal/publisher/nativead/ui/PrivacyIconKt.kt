/*
 * Draws a 20dp privacy icon from the SDK drawable and routes clicks through adClickable to the
 * given onClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.startup.adClickable
import com.moloco.sdk.R

@Composable
internal fun PrivacyIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Color.Unspecified as the tint leaves the drawable's own colors unchanged.
    Icon(painter = painterResource(R.drawable.moloco_privacy),
        contentDescription = "privacy",
        modifier = Modifier.size(20.dp).adClickable(onClick),
        tint = Color.Unspecified,
    )
}
