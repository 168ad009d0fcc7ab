/*
 * Renders a ticketing "select your team" grid: an optional title, the model's teams laid out four
 * per row, and one "+N" placeholder that opens a tooltip balloon when more teams exist than are
 * shown. SelectYourTeamTicketingComponent splits the team list into rows and passes each team to
 * TicketingTeamComponent, which forwards clicks with the team's paired string. The first empty
 * slot in the grid holds the placeholder; if there is none, it goes on its own line below the
 * rows. PlaceHolderWithToolTip owns the tooltip's open state and builds the balloon with an arrow
 * position taken from the slot's column.
 */
package com.bradara.feature.ticketing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloon
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.components.TeamComponentForName
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.ticketing.ui.models.SelectYourTeamUIModel
import com.bradara.uel.R

/**
 * Wraps the "+N" placeholder in a tooltip balloon whose arrow sits at the fraction bias of the
 * balloon's width, and lets a tap toggle the balloon; showSecondLabel only decides whether the
 * icon is centred.
 */
@Composable
fun PlaceHolderWithToolTip(
    modifier: Modifier,
    teamCount: Int,
    bias: Float,
    showSecondLabel: Boolean = true,
) {
    // Remembered per placeholder so the open state survives recomposition; both the tap and the
    // balloon's dismiss callback write it, which keeps the next tap in step after an outside-touch
    // dismissal.
    val showTooltip = remember { mutableStateOf(false) }
    ToolTipBalloon(
        Modifier
            .clickable { showTooltip.value = !showTooltip.value }
            .then(modifier),
        stringResource(R.string.core_lib_ticketing_team_placeholder_tooltip_title),
        BalloonAlign.TOP,
        showTooltip,
        createTicketingSelectYourTeamBallonBuilder(bias) { showTooltip.value = false },
    ) {
        PlaceHolderTeamComponent(teamCount.toString(), centerIcon = showSecondLabel)
    }
}

/**
 * Builds and remembers a fixed-style balloon: wrap-sized, dark background, arrow at the bottom
 * edge, and closed by any touch outside it.
 */
@Composable
private fun createTicketingSelectYourTeamBallonBuilder(
    arrowPosition: Float,
    onDismiss: () -> Unit,
): Balloon.Builder {
    val sizes = UefaTheme.sizes
    val colors = UefaTheme.colors
    return rememberBalloonBuilder {
        setArrowSize(10)
        setCornerRadius(34f)
        // Theme spacing is read as its plain number and truncated to Int, because the builder
        // takes integer padding and margin values.
        val verticalPadding = (sizes.spacing.xxs + sizes.spacing.xxxs).value.toInt()
        setPaddingTop(verticalPadding)
        setPaddingBottom(verticalPadding)
        val horizontalPadding = sizes.spacing.m.value.toInt()
        setPaddingLeft(horizontalPadding)
        setPaddingRight(horizontalPadding)
        val margin = sizes.spacing.l.value
        setMarginLeft(margin.toInt())
        setMarginRight(margin.toInt())
        setHeight(BalloonSizeSpec.WRAP)
        balloonOverlayAnimation = BalloonOverlayAnimation.NONE
        // With ALIGN_BALLOON, arrowPosition is a fraction of the balloon's own width, so 0.1f puts
        // the arrow near the left edge and 0.9f near the right, roughly above the placeholder's
        // column.
        setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
        setArrowPosition(arrowPosition)
        // ALIGN_FIXED keeps the arrow at the bottom even where space is tight, so the balloon
        // always points down at the placeholder.
        arrowOrientationRules = ArrowOrientationRules.ALIGN_FIXED
        setWidth(BalloonSizeSpec.WRAP)
        setIsVisibleOverlay(true)
        setArrowOrientation(ArrowOrientation.BOTTOM)
        backgroundColor = colors.neutrals.dark.toArgb()
        setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        dismissWhenTouchOutside = true
        // Resetting the caller's state here is what lets the same tap open the balloon again after
        // it is dismissed.
        setOnBalloonDismissListener { onDismiss() }
    }
}

@Composable
fun SelectYourTeamTicketingComponent(selectYourTeamUIModel: SelectYourTeamUIModel, onTeamClicked: (Team, String) -> Unit) {
    // Starts false on every composition and is set when the placeholder is emitted, so at most one
    // placeholder appears per pass; the check after the rows reads the same flag.
    var addedTooltip = remember { false }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(UefaTheme.colors.elevation.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        selectYourTeamUIModel.titleRes?.let { yourTeamTitle ->
            Text(
                text = stringResource(yourTeamTitle),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = UefaTheme.sizes.spacing.l,
                            vertical = UefaTheme.sizes.spacing.m,
                        ),
                color = UefaTheme.colors.neutrals.primary,
                style = UefaTheme.typography.title,
            )
        }
        // Re-chunked only when the teams list changes. For example, 6 teams give rows of 4 and 2.
        val chunkedTeamList = remember(selectYourTeamUIModel.teams) { selectYourTeamUIModel.teams.chunked(4) }
        chunkedTeamList.map { digits ->
            Row(
                modifier =
                    Modifier
                        .padding(start = UefaTheme.sizes.spacing.l, end = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.xxl)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Every row always has four slots, so a short last row keeps the column widths and
                // spacing of the full rows above it.
                for (i in 0..3) {
                    val pair = digits.getOrNull(i)
                    if (pair == null) {
                        // The arrow bias follows the column: slot 0 gives 0.1f, slots 1 and 2 give
                        // 0.5f, and slot 3 gives 0.9f. With 6 teams, slot 2 of the second row gets
                        // the placeholder with 0.5f and slot 3 gets a spacer.
                        val biasValues =
                            if (i == 0) {
                                0.1f
                            } else if (i == 1 || i == 2) {
                                0.5f
                            } else {
                                0.9f
                            }
                        if (!addedTooltip && selectYourTeamUIModel.moreTeamsCount > 0) {
                            PlaceHolderWithToolTip(
                                modifier =
                                    Modifier
                                        .padding(start = UefaTheme.sizes.spacing.l, end = UefaTheme.sizes.spacing.l)
                                        .wrapContentSize(),
                                teamCount = selectYourTeamUIModel.moreTeamsCount,
                                bias = biasValues,
                            )
                            addedTooltip = true
                        } else {
                            // A weighted spacer fills the same share as a team cell, so the teams
                            // before it stay aligned with the columns above.
                            Spacer(
                                Modifier
                                    .weight(1f, true),
                            )
                        }
                    } else {
                        // The weight splits the row equally among the team cells and spacers.
                        TicketingTeamComponent(
                            modifier =
                                Modifier
                                    .weight(1f, true),
                            pair = pair,
                            onTeamClicked = onTeamClicked,
                        )
                    }
                }
            }
        }
        // Reached with the flag still false when no row has an empty slot, for example with 4, 8
        // or 0 teams. The placeholder then gets its own line, left-aligned with an uncentred icon
        // and the arrow near the left.
        if (!addedTooltip && selectYourTeamUIModel.moreTeamsCount > 0) {
            PlaceHolderWithToolTip(
                modifier =
                    Modifier
                        .padding(
                            start = UefaTheme.sizes.spacing.l,
                            end = UefaTheme.sizes.spacing.l,
                            bottom = UefaTheme.sizes.spacing.xxl,
                        ).wrapContentSize(),
                teamCount = selectYourTeamUIModel.moreTeamsCount,
                bias = 0.1f,
                showSecondLabel = false,
            )
        }
    }
}

@Composable
fun TicketingTeamComponent(
    modifier: Modifier = Modifier,
    pair: Pair<Team, String>,
    onTeamClicked: (Team, String) -> Unit,
) {
    // Modifier.then(modifier) gives the same chain as modifier alone, so the caller's weight
    // applies to this column.
    Column(modifier = Modifier.then(modifier)) {
        val team = pair.first
        // All three logo sizes are passed so the shared team component can choose among them.
        val clubLogoData = ClubLogoData.of(team.logoUrl, team.mediumLogoUrl, team.bigLogoUrl)
        TeamComponentForName(
            name = pair.first.displayName,
            data = clubLogoData,
        ) {
            // The pair's second value is not used here; it is passed back unchanged with the team.
            onTeamClicked(pair.first, pair.second)
        }
    }
}

@Composable
fun PlaceHolderTeamComponent(
    text: String,
    modifier: Modifier = Modifier,
    centerIcon: Boolean,
) {
    // The icon is 48dp, and the label below it is tied to the icon's edges, so the component is as
    // wide as the icon unless the caller's modifier widens it.
    ConstraintLayout(modifier = modifier.padding(top = UefaTheme.sizes.spacing.s)) {
        val (icon, label) = createRefs()
        Image(
            painter = painterResource(UefaTheme.images.placeholders.clubLogo),
            contentDescription = null,
            modifier =
                Modifier
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // Linking both start and end to the parent centres the icon horizontally.
                        // Without the end link it stays at the start edge, which is how the
                        // stand-alone placeholder below the grid draws it.
                        if (centerIcon) {
                            end.linkTo(parent.end)
                        }
                    }.size(48.dp),
        )
        val labelTopMargin = UefaTheme.sizes.spacing.xs
        AutoDownscaleText(
            Modifier.constrainAs(label) {
                top.linkTo(icon.bottom, labelTopMargin)
                start.linkTo(icon.start)
                end.linkTo(icon.end)
                // fillToConstraints makes the label exactly as wide as the icon, so a long count
                // is shrunk by AutoDownscaleText and does not widen the cell.
                width = Dimension.fillToConstraints
            },
            "+$text",
            TextAlign.Center,
            UefaTheme.typography.label,
            3,
            UefaTheme.colors.neutrals.primary,
        )
    }
}

/**
 * Preview with one team, so the grid shows a single row whose other three slots are empty.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
fun SelectYourTeamPreview(onTeamClicked: (Team, String) -> Unit = { _, _ -> }) {
    val team =
        Team(
            "47",
            "Germany",
            "GER",
            null,
            "https://images.example/imgml/flags/50x50/GER.png",
            "https://images.example/imgml/flags/50x50/GER.png",
            "https://images.example/imgml/flags/50x50/GER.png",
            false,
            typeIsNational = true,
            confederation = Confederation.UEFA,
            teamTypeDetail = "NATIONAL_MEN_TEAM_A",
            competitionId = "3",
        )
    val ticketingTeamsListSample = listOf(Pair(team, "EURO2024.TICKETS.PNA.GER"))
    SelectYourTeamTicketingComponent(SelectYourTeamUIModel(42, R.string.core_lib_ticketing_select_your_team_title, ticketingTeamsListSample), onTeamClicked)
}
