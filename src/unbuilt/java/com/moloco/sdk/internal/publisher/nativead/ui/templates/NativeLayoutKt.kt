/*
 * Builds the shared frame for native ad templates: a centered column that is clickable through the
 * provider action, with an optional header row above the caller's content. The header holds the
 * sponsored label when enabled is true and the privacy icon when onClick is non-null. The same
 * header flag is passed to content, so a template can adjust its layout to whether the header
 * takes space.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.startup.adClickable
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.ProviderSettingAction
import com.moloco.sdk.internal.publisher.nativead.ui.AdTextStyles
import com.moloco.sdk.internal.publisher.nativead.ui.PrivacyIcon

private val backgroundColor = Color.Unspecified
@Composable
internal fun NativeLayout(modifier: Modifier, enabled: Boolean, onClick: (() -> Unit)?, adProvider: ProviderSettingAction, content: @Composable ColumnScope.(Boolean) -> Unit) {
    Column(
        modifier = modifier.background(backgroundColor, RectangleShape).adClickable(adProvider).height(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header row is shown when there is a sponsored label or a privacy action
        val _enabled = enabled||onClick!=null
        // For example, with enabled false and onClick set, the row holds only the spacer and the
        // privacy icon.
        if (_enabled) Row(
            Modifier.height(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (enabled) AdTextStyles.SponsoredLabel(Modifier.padding(start = 1.dp, top = 1.dp))
            onClick?.let {
                // The weighted spacer fills the free width, which pushes the icon to the row's end
                // even when there is no label.
                Spacer(Modifier.weight(1f, true))
                PrivacyIcon(onClick = it)
            }
        }
        // Content is passed true whenever the 20dp header row was drawn.
        content(_enabled)
    }
}
