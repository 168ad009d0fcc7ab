/*
 * Draws one group's standings as a card. From top to bottom it shows an optional competition
 * label, an optional header with the group title and a link, a column header, one row per team
 * separated by dividers, and an optional qualified legend. An optional bottom message is drawn
 * after the card. Screen orientation picks the layout: portrait uses the compact columns with rows
 * not forced open, and landscape uses every column with numbers shown. Taps go to the matching
 * `StandingsNavigation` callbacks, and all team rows share one remembered set of expanded row
 * indexes.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.isPortrait
import com.bradara.android.core.component.ui.compose.suspended.SuspendedTeamMessageComponent
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.uel.R

/**
 * Portrait column set: only played, goal difference and points, so the row fits a narrow screen.
 */
private val compactTitles = listOf(
    StandingGroupHeaderTitle.PLAYED,
    StandingGroupHeaderTitle.GOAL_DIFFERENCE,
    StandingGroupHeaderTitle.POINTS
)

/**
 * Landscape column set of eight stats, passed to the header component in this order.
 */
private val fullTitles = listOf(
    StandingGroupHeaderTitle.PLAYED,
    StandingGroupHeaderTitle.WON,
    StandingGroupHeaderTitle.DRAW,
    StandingGroupHeaderTitle.LOST,
    StandingGroupHeaderTitle.GOALS_FOR,
    StandingGroupHeaderTitle.GOALS_AGAINST,
    StandingGroupHeaderTitle.GOAL_DIFFERENCE,
    StandingGroupHeaderTitle.POINTS
)

/**
 * The bottom message is emitted after the Card rather than inside it, so it is a sibling of the
 * card. It receives the same caller `modifier` as the card.
 */
@Composable
fun StandingsCardComponent(
    modifier: Modifier = Modifier,
    standingsItem: GroupStandingUIModel,
    showHeader: Boolean = true,
    elevated: Boolean = true,
    standingsNavigation: StandingsNavigation,
    alternateTitle: Boolean = true,
    hideTopRightLink: Boolean = false,
) {
    // This one value sets both the corner radius and the elevation. A card with `elevated = false`
    // therefore gets square 0.dp corners as well as no shadow.
    val cardElevation = if (elevated) UefaTheme.sizes.card.elevation else 0.dp
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cardElevation),
        backgroundColor = UefaTheme.colors.card.background,
        elevation = cardElevation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label block is skipped entirely when the config has no competition label model.
            standingsItem.config.competitionLabelViewModel?.let {
                Box(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.standings.labelPadding,
                        top = UefaTheme.sizes.standings.labelPadding
                    )
                ) {
                    CompetitionLabel(
                        competitionLogo = it.competitionLogo,
                        competitionName = it.competitionName,
                    )
                }
            }
            if (showHeader) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = UefaTheme.sizes.standings.horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With the default `alternateTitle = true` the short group name is shown.
                    // Passing false shows the display name instead.
                    val title = if (alternateTitle) standingsItem.groupShortName else standingsItem.groupDisplayName
                    Text(
                        text = title,
                        color = UefaTheme.colors.text.primary,
                        style = UefaTheme.typography.title
                    )
                    // `NO_ACTION` is excluded here, and the `when` below draws the link only for
                    // `ALL_STANDINGS` and `GROUP_DETAILS`. Any other value draws nothing. Passing
                    // `hideTopRightLink = true` suppresses the link whatever the config says.
                    if (!hideTopRightLink && standingsItem.config.topRightLinkAction != GroupStandingsDataModelConfig.TopRightLinkAction.NO_ACTION) {
                        when (standingsItem.config.topRightLinkAction) {
                            GroupStandingsDataModelConfig.TopRightLinkAction.ALL_STANDINGS,
                            GroupStandingsDataModelConfig.TopRightLinkAction.GROUP_DETAILS -> {
                                Text(
                                    text = stringResource(R.string.standing_card_action_title),
                                    modifier = Modifier.clickable {
                                        // Both link actions make the same call with the whole
                                        // group item, so the callback must read the item's config
                                        // to tell them apart.
                                        standingsNavigation.onCtaClicked(standingsItem)
                                    },
                                    color = UefaTheme.colors.brand.action,
                                    style = UefaTheme.typography.action
                                )
                            }

                            else -> {}
                        }
                    }
                }
                // This divider belongs to the title header, so it is absent whenever `showHeader`
                // is false.
                Divider(color = UefaTheme.colors.text.divider)
            }
            val standings = standingsItem.standings
            // The header is marked live as soon as any single team row reports `isPlaying`.
            StandingsItemsHeaderComponent(
                isLive = standings.any { it.isPlaying },
                headerData = if (isPortrait) compactTitles else fullTitles
            )
            // `remember` keeps this set across recompositions of the card. Each row receives both
            // its list index and this shared state.
            val expanded = remember { mutableStateOf(setOf<Int>()) }
            Column(horizontalAlignment = Alignment.Start) {
                // Landscape forces every row to be expanded and to show numbers. In portrait, each
                // row's expanded state comes from the shared index set instead.
                standings.forEachIndexed { index, teamRow ->
                    StandingItemRowComponent(
                        dataModel = teamRow,
                        isExpanded = !isPortrait,
                        showNumbers = !isPortrait,
                        index = index,
                        expandedElementsIndexesState = expanded,
                        onTeamClick = { standingsNavigation.onTeamClicked(teamRow) },
                        onStandingClick = standingsNavigation.onStandingClicked
                    )
                    // The last row only gets a divider when the qualification legend follows
                    val shouldShowDivider = if (index != standings.lastIndex) {
                        true
                    } else {
                        // Worked example with four rows: if no team is qualified, rows 0 to 2 get
                        // a divider and row 3 does not. If any team is qualified, row 3 also gets
                        // one, which separates it from the legend drawn below.
                        standings.any { it.isQualified }
                    }
                    if (shouldShowDivider) {
                        Divider(
                            modifier = Modifier.padding(horizontal = UefaTheme.sizes.standings.horizontalPadding),
                            color = UefaTheme.colors.text.divider
                        )
                    }
                }
            }
            // This uses the same check as the last-row divider, so the legend and that divider
            // always appear together.
            if (standings.any { it.isQualified }) {
                StandingsQualificationLegendComponent()
            }
            // The bottom gap reuses the horizontal padding token rather than the vertical one.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.standings.horizontalPadding))
        }
    }
    // A null `bottomMessage` draws nothing below the card.
    standingsItem.config.bottomMessage?.let {
        SuspendedTeamMessageComponent(
            suspendedTeamInfo = it,
            modifier = modifier,
            onClick = standingsNavigation.onSuspendedTeamClicked
        )
    }
}

/**
 * The legend is a small coloured dot followed by the qualified label, padded to line up with the
 * rows' start padding.
 */
@Composable
fun StandingsQualificationLegendComponent() {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                start = UefaTheme.sizes.standings.horizontalPadding,
                top = UefaTheme.sizes.standings.verticalPadding,
                bottom = UefaTheme.sizes.standings.spacing,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val color = UefaTheme.colors.legend.qualified
        // A `ColorPainter` clipped to a circle and sized to 6.dp makes the dot. A null content
        // description leaves it out of accessibility announcements.
        Image(
            painter = ColorPainter(color),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(6.dp)
        )
        // The start padding puts the standings spacing token between the dot and the label.
        Text(
            text = stringResource(id = R.string.core_lib_standings_qualified_legend),
            modifier = Modifier.padding(
                start = UefaTheme.sizes.standings.spacing,
            ),
            color = UefaTheme.colors.text.secondary,
            style = UefaTheme.typography.legend,
            textAlign = TextAlign.Center
        )
    }
}
