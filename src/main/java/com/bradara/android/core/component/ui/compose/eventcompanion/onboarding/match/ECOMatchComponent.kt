/*
 * Renders a match card with the home and away teams on one line, the date with an optional ticket
 * badge, optional tags, and extra bottom space while a tooltip balloon is showing.
 * ECOMatchComponent holds a remembered showToolTip flag and passes that same state through
 * TicketsCountLabel into ToolTipBalloon. A click anywhere on the card sets the flag back to true.
 * SmartRowComponent measures the two team slots and a spacer, then narrows one or both teams so
 * the three fit side by side. TicketsLabel draws the badge as an accent pill only when more than
 * one ticket is held.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.res.painterResource
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloon
import com.bradara.android.core.component.ui.compose.tag.Tags
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun ECOMatchComponent(
    item: ECOMatch,
    ticketsCount: Int,
    ticketsLabel: String,
    toolTipMessage: String,
) {
    // Starts as true so the balloon is visible on first composition, and it survives recomposition
    // because of remember.
    val showToolTip = remember { mutableStateOf(true) }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = UefaTheme.sizes.spacing.contentStart,
                    end = UefaTheme.sizes.spacing.contentEnd,
                )
                .clickable { showToolTip.value = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Spacer is the middle slot, so its width is what SmartRowComponent subtracts when it
        // shares the row between the two teams.
        SmartRowComponent(
            { ECOMatchTeamComponent(modifier = Modifier, item.homeTeamName, item.homeTeamLogo) },
            { Spacer(Modifier.width(UefaTheme.sizes.spacing.small)) },
            { ECOMatchTeamComponent(modifier = Modifier, item.awayTeamName, item.awayTeamLogo) },
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = item.date,
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.label,
            )
            Spacer(Modifier.width(UefaTheme.sizes.spacing.small))
            // A count of zero or below shows no ticket label at all, only the date.
            if (ticketsCount > 0) {
                TicketsCountLabel(
                    ticketsCount,
                    ticketsLabel = ticketsLabel,
                    showToolTip = showToolTip,
                    toolTipMessage = toolTipMessage,
                )
            }
        }
        Spacer(Modifier.height(UefaTheme.sizes.spacing.section))
        if (item.tagDefinitions.isNotEmpty()) {
            Tags(tags = item.tagDefinitions)
        }
        Spacer(Modifier.height(UefaTheme.sizes.spacing.section))
        // Leaves room below the content for the visible tool tip balloon
        if (ticketsCount > 1 && showToolTip.value) {
            // This is only needed above one ticket, because only then does TicketsCountLabel wrap
            // the label in a ToolTipBalloon.
            Spacer(Modifier.height(UefaTheme.sizes.spacing.toolTip + UefaTheme.sizes.spacing.icon))
        }
    }
}

@Composable
fun SmartRowComponent(
    firstContent: @Composable () -> Unit,
    secondContent: @Composable () -> Unit,
    thirdContent: @Composable () -> Unit,
) {
    SubcomposeLayout { constraints ->
        val width = constraints.maxWidth
        // The counter gives every subcompose call, including the re-measures below, its own slot
        // key within this measure pass.
        var slotId = 0
        fun SubcomposeMeasureScope.subcomposeAndMeasure(
            maxWidth: Int,
            content: @Composable () -> Unit,
        ): Placeable {
            // Each root emitted by the content is measured with the given max width, but only the
            // last one is returned and placed.
            return subcompose(slotId++) {
                content()
            }.map {
                it.measure(
                    constraints.copy(maxWidth = maxWidth),
                )
            }.last()
        }
        // The first pass measures every slot at the full width to learn its natural width.
        var leftRow = subcomposeAndMeasure(width, firstContent)
        val middleRow = subcomposeAndMeasure(width, secondContent)
        var rightRow = subcomposeAndMeasure(width, thirdContent)
        // The width each team gets when both must share the row, for example (360 - 8) / 2 = 176.
        val fixedWidth = (width - middleRow.width) / 2
        // The row height comes from the home slot's first measurement and is not recomputed after
        // a re-measure.
        val fixedHeight = leftRow.height
        // If both sides overflow, split the space evenly; otherwise the wider side takes what the narrower one leaves
        if (leftRow.width > fixedWidth && rightRow.width > fixedWidth) {
            leftRow = subcomposeAndMeasure(fixedWidth, firstContent)
            rightRow = subcomposeAndMeasure(fixedWidth, thirdContent)
        } else {
            // For example, with the right slot at 100 (less than 180) and the left at 300, the
            // left is re-measured at 360 - 100 - 8 = 252.
            if (rightRow.width < width / 2 && leftRow.width > rightRow.width) {
                leftRow = subcomposeAndMeasure(width - rightRow.width - middleRow.width, firstContent)
            } else if (leftRow.width < width / 2 && rightRow.width > leftRow.width) {
                rightRow = subcomposeAndMeasure(width - leftRow.width - middleRow.width, thirdContent)
            }
        }

        // Slots are placed left to right with no gaps, so each x position is the sum of the widths
        // before it.
        layout(width, fixedHeight) {
            leftRow.place(0, 0)
            middleRow.place(leftRow.width, 0)
            rightRow.place(middleRow.width + leftRow.width, 0)
        }
    }
}

/**
 * Only counts above one get the tooltip balloon around the label, and it shares showToolTip with
 * the card's click handler.
 */
@Composable
fun TicketsCountLabel(
    ticketsCount: Int,
    ticketsLabel: String,
    toolTipMessage: String,
    showToolTip: MutableState<Boolean>,
) {
    if (ticketsCount > 1) {
        ToolTipBalloon(
            title = toolTipMessage,
            isToolTipBaloonShownState = showToolTip,
        ) {
            TicketsLabel(ticketsCount, ticketsLabel)
        }
    } else {
        TicketsLabel(ticketsCount, ticketsLabel)
    }
}

@Composable
fun TicketsLabel(
    ticketsCount: Int,
    label: String,
) {
    // The clip and accent background are added only for more than one ticket, so a single ticket
    // renders as plain text with an icon.
    Row(
        modifier =
            Modifier
                .wrapContentSize()
                .then(
                    if (ticketsCount > 1) {
                        Modifier
                            .clip(RoundedCornerShape(UefaTheme.sizes.radius.small))
                            .background(UefaTheme.colors.background.accent)
                    } else {
                        Modifier
                    },
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted onAccent to contrast with the accent background, or secondary when
        // there is no background.
        Image(
            painterResource(R.drawable.small_ticket),
            contentDescription = null,
            Modifier
                .padding(start = UefaTheme.sizes.spacing.small)
                .size(UefaTheme.sizes.spacing.icon),
            colorFilter =
                ColorFilter.tint(
                    color = if (ticketsCount > 1) UefaTheme.colors.content.onAccent else UefaTheme.colors.content.secondary,
                ),
        )
        Spacer(Modifier.width(UefaTheme.sizes.spacing.small))
        Text(
            text = label,
            modifier = Modifier.padding(end = UefaTheme.sizes.spacing.small),
            color =
                if (ticketsCount > 1) {
                    UefaTheme.colors.content.onAccent
                } else {
                    UefaTheme.colors.content.primary
                },
            style =
                if (ticketsCount > 1) {
                    UefaTheme.typography.labelBold
                } else {
                    UefaTheme.typography.label
                },
        )
    }
}
