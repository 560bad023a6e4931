/*
 * Fills the screen with a card. When both title and subtitle have text, it shows the title with
 * cancelAction above a web page loaded from subtitle. Otherwise it shows an empty title with
 * dismissAction above an error state on the placeholder background.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.colorui.ErrorState
import app.colorui.TitleText
import app.theme.AppColors

@Composable
internal fun drawTitledCard(title: String?, subtitle: String?) {
    val cardShape = RectangleShape

    // A null or empty value in either argument selects the error layout. For example, title "Help"
    // with subtitle null gives the empty title and ErrorState.
    if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.contentBackground, cardShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(title, NoOpAction.cancelAction)
            // weight(1f) gives the Box the column height left after the title, so the web page
            // fills the rest of the card.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // subtitle is used as the URL to load.
                showWebPage(subtitle)
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.placeholderBackground, cardShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText("", NoOpAction.dismissAction)
            // Repeats the parent's placeholder background on the error area.
            ErrorState(
                Modifier
                    .fillMaxSize()
                    .background(AppColors.placeholderBackground, cardShape)
            )
        }
    }
}
