package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel

@Composable
internal fun PenaltyEventComponent(
    model: PenaltyEventUiModel,
    onPlayerNameClicked: (playerId: String) -> Unit
) {
    val isHome = remember(model.eventType) { model.eventType == RegularEventUiModel.RegularEventUiType.HOME }
    // Any event type other than HOME is drawn as away. Rtl mirrors the whole row, so away events
    // show the name on the right and the minute on the left.
    val direction = if (isHome) LayoutDirection.Ltr else LayoutDirection.Rtl
    val containsPlayerName = remember(model.playerId) { model.playerId != null }

    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        Row(
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth()
                .background(color = UefaTheme.colors.surface.secondary)
                .then(if (containsPlayerName) Modifier.clickable {
                    // Only reached when playerId was non-null at composition, but the nullable
                    // value is still re-checked here.
                    model.playerId?.let {
                        onPlayerNameClicked.invoke(it)
                    }
                } else Modifier),
            horizontalArrangement = Arrangement.spacedBy(
                space = UefaTheme.sizes.spacing.small,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both side columns take equal weight, so the icon column stays centred whatever the
            // text lengths.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                AutoDownscaleText(
                    text = model.playerName,
                    textStyle = UefaTheme.typography.playerName,
                    maxLines = 1,
                    color = UefaTheme.colors.onSurface
                )
            }

            // SpaceAround spreads the dots above and below the icon across the 32dp height.
            Column(
                modifier = Modifier.fillMaxHeight(fraction = 1f),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TimelineDot()
                Image(
                    painter = model.iconResId.drawablePainter(),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
                TimelineDot()
            }

            // The minute text is always laid out left-to-right, whichever side the event is on
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = model.minute,
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    color = UefaTheme.colors.textSecondary,
                    textAlign = when {
                        // The minute sits in an Ltr scope, so Start means left and End means
                        // right. Home aligns left and away aligns right, which keeps the minute
                        // next to the centre icon in both cases.
                        isHome -> TextAlign.Start
                        else -> TextAlign.End
                    },
                    style = UefaTheme.typography.minute
                )
            }
        }
    }
}
