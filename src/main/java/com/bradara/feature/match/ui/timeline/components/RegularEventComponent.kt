/*
 * Draws one timeline row for a match event, mirrored by team side: names on one side, an icon
 * between two dots in the middle, and the time on the other side. The event side decides the
 * layout direction for the whole row, so one layout covers home and away. Tapping the title or
 * subtitle sends that actor's id to `onPlayerNameClicked`, but only when the model has an id for
 * it.
 */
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
import androidx.compose.foundation.layout.padding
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
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel

@Composable
fun RegularEventComponent(
    modifier: Modifier = Modifier,
    model: RegularEventUiModel,
    onPlayerNameClicked: (String) -> Unit
) {
    // Keyed on the event side, so the check runs again only when that value changes; any side
    // other than HOME is laid out as away.
    val isHomeEvent = remember(model.eventSide) { model.eventSide == RegularEventUiModel.RegularEventUiType.HOME }
    // A null `playerId` leaves the title as plain text with no click handling.
    val isPrimaryNameClickable = remember(model.playerId) { model.playerId != null }
    val isSecondaryNameClickable = remember(model.secondActorId) { model.secondActorId != null }

    // Away events are mirrored so their names sit on the other side of the timeline
    CompositionLocalProvider(LocalLayoutDirection provides if (isHomeEvent) LayoutDirection.Ltr else LayoutDirection.Rtl) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(UefaTheme.colors.background.secondary),
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.medium, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // This weighted column and the weighted time column split the width left over by the
            // centre column equally. `Alignment.End` follows the row's direction: under RTL, End
            // is the left edge, so names sit next to the icon for either side.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // The modifier is empty rather than a no-op clickable, so names without an id get
                // no click handling.
                val playerNameClickableModifier = if (isPrimaryNameClickable) {
                    Modifier.clickable {
                        // The id is read again inside the click rather than relying on the
                        // captured flag, so a null id never reaches the callback.
                        model.playerId?.let { onPlayerNameClicked(it) }
                    }
                } else Modifier
                // Start padding follows the layout direction, so it keeps space at whichever edge
                // faces the outer side of the row.
                AutoDownscaleText(
                    modifier = Modifier
                        .padding(start = UefaTheme.sizes.spacing.medium)
                        .then(playerNameClickableModifier),
                    text = model.title,
                    textStyle = UefaTheme.typography.body,
                    maxLines = 1,
                    color = UefaTheme.colors.text.primary
                )
                // The second line is added only when a subtitle exists; otherwise the title is
                // centred on its own.
                model.subTitle?.let {
                    val playerNameClickableSecondaryModifier = if (isSecondaryNameClickable) {
                        Modifier.clickable {
                            model.secondActorId?.let { onPlayerNameClicked(it) }
                        }
                    } else Modifier

                    // Unlike the title, this text is given a smallest size that it may shrink to.
                    AutoDownscaleText(
                        modifier = playerNameClickableSecondaryModifier,
                        text = it,
                        textStyle = UefaTheme.typography.caption,
                        maxLines = 1,
                        color = UefaTheme.colors.text.secondary,
                        minTextSize = UefaTheme.sizes.fontSizes.small
                    )
                }
            }

            // Fills the 32 dp row height so `SpaceAround` can place the dots above and below the
            // 16 dp icon.
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TimelineDot()
                Image(
                    painter = drawablePainter(model.imgRes),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
                TimelineDot()
            }
            // Forces left-to-right so the time text itself is never mirrored; side-specific
            // placement comes from `textAlign` instead.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = model.time,
                    color = UefaTheme.colors.text.secondary,
                    textAlign = if (isHomeEvent) TextAlign.Start else TextAlign.End,
                    style = UefaTheme.typography.caption
                )
            }
        }
    }
}
