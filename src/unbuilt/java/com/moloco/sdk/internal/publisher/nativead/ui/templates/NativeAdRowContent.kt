/*
 * Lays out the compact single-row native ad. A large icon sits on the left. To its right is a
 * title, and below the title a sub-row holds a weighted column with the optional link and star
 * rating, followed by a small button.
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
import com.moloco.sdk.internal.publisher.nativead.ui.AdTitle
import com.moloco.sdk.internal.publisher.nativead.ui.CompactAdTextLink
import com.moloco.sdk.internal.publisher.nativead.ui.LargeAdIcon
import com.moloco.sdk.internal.publisher.nativead.ui.SmallButton
import com.moloco.sdk.internal.publisher.nativead.ui.compactStarRow
import app.render2.EglAdRenderer

/**
 * Default native ad content.
 */
@Composable
internal fun ColumnScope.NativeAdRowContent(
    showIcon: Boolean,
    data: EglAdRenderer
) {
    // The top padding is 0dp when showIcon is true and cardPadding (18dp) otherwise. The bottom is
    // always 18dp, and the sides use the shared 19dp padding.
    Row(
        modifier = Modifier.padding(
            start = padding,
            top = if (showIcon) 0.dp else cardPadding,
            end = padding,
            bottom = cardPadding
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        LargeAdIcon(null, data.model.value, data.model.action)

        Column(modifier = Modifier.padding(start = cardSpacing)) {

            AdTitle(null, data.target.value, data.target.action)

            Row {
                // weight(1f, true) makes this column take all the width the button leaves. This
                // keeps the button at the row's end whatever the text length.
                Column(modifier = Modifier.weight(1f, true)) {

                    // When both source and display are null, the weighted column is empty but
                    // still fills its space, so the button stays right-aligned.
                    data.source?.let { CompactAdTextLink(null, it.value, it.action) }
                    data.display?.let { compactStarRow(null, it.rating.toInt(), it.onClick) }
                }

                // The button's start padding of cardSpacing (10dp) keeps it apart from the text
                // column.
                SmallButton(Modifier.padding(start = cardSpacing), data.context.value, data.context.action)
            }
        }
    }
}
