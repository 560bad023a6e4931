/*
 * Lays out the default native ad body inside a column: a header row with the icon beside the
 * title, an optional link and an optional star rating, then the caller's content slot, then a
 * button. The order of the calls sets the vertical order on screen.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.AdBoldLabel
import com.moloco.sdk.internal.publisher.nativead.ui.AdTextLink
import com.moloco.sdk.internal.publisher.nativead.ui.DefaultButton
import com.moloco.sdk.internal.publisher.nativead.ui.SmallAdIcon
import com.moloco.sdk.internal.publisher.nativead.ui.starRow
import app.render2.EglAdRenderer

/**
 * Default native ad content.
 */
@Composable
internal fun ColumnScope.NativeAdBodyContent(
    showIcon: Boolean,
    data: EglAdRenderer,
    content: @Composable ColumnScope.() -> Unit
) {
    // The top padding is 0dp when showIcon is true and 16dp otherwise. The sides use the shared
    // 19dp padding, so this row lines up with the other templates.
    Row(
        modifier = Modifier.padding(start = padding, top = if (showIcon) 0.dp else 16.dp, end = padding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        SmallAdIcon(null, data.model.value, data.model.action)

        Column(modifier = Modifier.padding(start = 8.dp)) {
            AdBoldLabel(null, data.target.value, data.target.action)
            // The source and display entries are optional. When either is null, its line is left
            // out and no space is kept for it.
            data.source?.let { AdTextLink(null, it.value, it.action) }
            data.display?.let { starRow(null, it.rating.toInt(), it.onClick) }
        }
    }

    // The caller's content sits between the header row and the button, so a body slot always
    // appears above the button.
    content()

    DefaultButton(null, data.context.value, data.context.action)
}
