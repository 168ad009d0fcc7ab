/*
 * Renders the poll-game top bar: a full-width toolbar whose close icon calls GamingHub.close(),
 * with an optional coloured status label overlaid in its bottom-right corner. PollgamesToolbar
 * holds both in one Box, so the label is drawn over the toolbar instead of being placed below it.
 * PollgameStatusView turns the label model into a rounded, colour-filled chip with uppercase text.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel
import com.bradara.gaminghub.core.library.GamingHub

@Composable
fun PollgameStatusView(modifier: Modifier = Modifier, model: PollgamesStatusLabelUiModel) {
    val context = LocalContext.current
    // The string resource is resolved through the current Context and then uppercased, so the
    // label always shows in capitals whatever case the resource uses.
    val text = context.getString(model.textRes).uppercase()
    // clip comes before background, so the fill colour takes the rounded shape; in the other order
    // the colour would fill square corners.
    Box(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(UefaTheme.sizes.radius.small))
            .background(Color(model.color))
    ) {
        // Padding sits on an inner Box inside the clipped, coloured one, so the coloured area
        // grows around the text by the small spacing on every side.
        Box(modifier = Modifier.padding(UefaTheme.sizes.spacing.small)) {
            Text(
                text = text,
                color = UefaTheme.colors.foreground.primary,
                style = UefaTheme.typography.label,
            )
        }
    }
}

@Composable
fun PollgamesToolbar(title: String, subTitle: String, model: PollgamesStatusLabelUiModel?) {
    // The Box wraps the toolbar's own height, so the overlaid label adds no height to the bar.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()) {
        Toolbar(
            title = title,
            subTitle = subTitle,
            navigationIcon = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = UefaTheme.colors.foreground.primary
                )
            },
            onNavigationClick = { GamingHub.close() },
            actions = {}
        )
        // A null model shows no label. Otherwise the label is aligned to BottomEnd and inset 16dp
        // from the right and bottom edges, on top of the toolbar.
        model?.let { statusModel ->
            PollgameStatusView(
                Modifier
                    .padding(end = 16.dp, bottom = 16.dp)
                    .align(Alignment.BottomEnd), statusModel
            )
        }
    }
}
