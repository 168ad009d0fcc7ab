/*
 * Renders knockout draw pairings as Compose UI: an optional title, then one row for each pair of
 * teams. DrawKnockOutComponent passes each pair to KnockOutPairingComponent. That component places
 * a home slot, a centered versus label and an away slot with a ConstraintSet keyed by LayoutIds.
 * SlotComponent picks the slot content from the team's subtype and flips the layout direction of
 * the home slot, so both logos sit next to the versus label and the names run outward. Only real
 * teams report their id through onTeamClick.
 */
package com.bradara.feature.draw.ui.knockout

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawTeam
import com.bradara.feature.draw.ui.models.DrawTeamPlaceholder
import com.bradara.uel.R

@Suppress("LongMethod")
@Composable
fun DrawKnockOutComponent(
    modifier: Modifier = Modifier,
    builder: ComposeStringBuilder?,
    listKnockOuts: List<Pair<DrawBaseTeam, DrawBaseTeam>>,
    onTeamClick: (String) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The title appears only when a builder is given, but the spacer below is added in both
        // cases, so the first pairing keeps the same offset.
        builder?.let {
            Text(
                it.resolveComposable(),
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.sectionSpacing,
                    top = UefaTheme.sizes.spacing.sectionSpacing,
                    end = UefaTheme.sizes.spacing.sectionSpacing,
                ),
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.title
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.sectionSpacing))
        // Pairs are drawn in list order, with no keys. An empty list leaves only the title and the
        // spacer.
        listKnockOuts.forEach {
            KnockOutPairingComponent(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.itemSpacing),
                homeTeam = it.first,
                awayTeam = it.second,
                onTeamClick = onTeamClick
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
fun KnockOutPairingComponent(
    modifier: Modifier = Modifier,
    homeTeam: DrawBaseTeam,
    awayTeam: DrawBaseTeam,
    onTeamClick: (String) -> Unit
) {
    // Built from the shared koConstraintSet lambda, so every pairing row uses the same layout
    // rules.
    val start = ConstraintSet(koConstraintSet)

    ConstraintLayout(
        constraintSet = start,
        modifier = modifier.fillMaxWidth().wrapContentHeight()
    ) {
        // VsText sets its own layoutId, while the slots get theirs through the modifier passed in.
        // All three ids must match the refs created in koConstraintSet for the constraints to
        // apply.
        VsText()
        SlotComponent(Modifier.layoutId(LayoutIds.HOME_TEAM), true, homeTeam, onTeamClick)
        SlotComponent(Modifier.layoutId(LayoutIds.AWAY_TEAM), false, awayTeam, onTeamClick)
    }
}

/**
 * The versus text is centered in the parent on both axes. Each team slot stretches from its parent
 * edge to the near side of the versus text (fillToConstraints) and is centered vertically. Long
 * names therefore wrap inside their half instead of overlapping the label.
 */
private val koConstraintSet: ConstraintSetScope.() -> Unit = {
    val vsText = createRefFor(LayoutIds.VS_TEXT)
    val homeTeam = createRefFor(LayoutIds.HOME_TEAM)
    val awayTeam = createRefFor(LayoutIds.AWAY_TEAM)

    constrain(vsText) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    constrain(homeTeam) {
        start.linkTo(parent.start)
        end.linkTo(vsText.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
    constrain(awayTeam) {
        start.linkTo(vsText.end)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}

@Suppress("ComposeModifierReused")
@Composable
fun SlotComponent(
    modifier: Modifier,
    isRtl: Boolean,
    team: DrawBaseTeam,
    onTeamClick: (String) -> Unit
) {
    // The home slot is called with true. Under Rtl, the Row's Arrangement.Start begins at the
    // right edge, so the home logo sits beside the versus text and the name extends to the left.
    // The away slot stays Ltr and mirrors this.
    val layoutDirection = if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        // The click lambda is remembered per callback and team, so the same team keeps the same
        // lambda across recompositions. Any DrawBaseTeam subtype other than the three listed
        // renders nothing.
        when (team) {
            is DrawTeam -> TeamSlotComponent(
                modifier,
                team.name,
                team.logo,
                remember(onTeamClick, team) { { onTeamClick(team.id) } }
            )

            is DrawTeamPlaceholder -> TeamSlotComponent(
                modifier,
                null,
                ClubLogoData.EMPTY,
                null
            )

            is DrawFakeTeam -> TeamSlotComponent(modifier, team.name, ClubLogoData.EMPTY, null)
            else -> Unit
        }
    }
}

@Suppress("ComposeModifierReused", "LongMethod")
@Composable
fun TeamSlotComponent(
    modifier: Modifier,
    text: String?,
    data: ClubLogoData,
    onClick: (() -> Unit)?
) {
    // Only a non-null onClick makes the slot clickable, so placeholder and fake-team slots ignore
    // taps. Because clickable comes before padding, the padded area is part of the touch target.
    val composeModifier = onClick?.let {
        modifier.clickable(
            onClick = remember(onClick) { { it() } }
        )
    } ?: modifier
    Row(
        modifier = composeModifier.padding(
            horizontal = UefaTheme.sizes.spacing.itemSpacing,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo box is fixed at 25 by 32 dp, whatever the logo data.
        ClubLogoComponent(
            modifier = Modifier.size(
                width = 25.dp,
                height = 32.dp
            ), data = data
            , size = ClubLogoSize.M
        )
        // Padding on a zero-size spacer sets its size, so the gap between logo and name is twice
        // itemSpacing.
        Spacer(modifier = Modifier.padding(UefaTheme.sizes.spacing.itemSpacing))
        // A null name, as for a placeholder team, shows a grey bar in place of text.
        text?.let { TeamText(it) } ?: PlaceHolderText()
    }
}

@Composable
fun PlaceHolderText() {
    // A 50 by 5 dp bar in the tertiary content color.
    Box(
        Modifier
            .width(50.dp)
            .height(5.dp)
            .background(UefaTheme.colors.content.tertiary)
    )
}

@Suppress("MagicNumber")
@Composable
fun TeamText(text: String) {
    // The name may take up to five lines.
    AutoDownscaleText(
        modifier = Modifier,
        maxLines = 5,
        text = text,
        textStyle = UefaTheme.typography.body,
        color = UefaTheme.colors.content.primary
    )
}

@Composable
fun VsText() {
    // Tagged with VS_TEXT so the pairing ConstraintSet can center it.
    Text(
        text = stringResource(R.string.draw_knockout_versus_abbreviation),
        modifier = Modifier.layoutId(LayoutIds.VS_TEXT).wrapContentSize(),
        color = UefaTheme.colors.content.secondary,
        style = UefaTheme.typography.body
    )
}

@Suppress("MagicNumber")
@Preview
@Composable
private fun Preview() {
    // Includes a pair with long names to show how the slots wrap.
    DrawKnockOutComponent(
        modifier = Modifier,
        builder = ComposeStringBuilder("Title"),
        listKnockOuts = listOf(
            Pair(createDrawTeam("HomeTeam"), createDrawTeam("AwayTeam")),
            Pair(createDrawTeam("HomeTeam"), createDrawTeam("AwayTeam")),
            Pair(
                createDrawTeam("VeryVeryVeryLong Name"),
                createDrawTeam("VeryVeryVeryLong Name")
            ),
            Pair(createDrawTeam("HomeTeam"), createDrawTeam("AwayTeam")),
            Pair(createDrawTeam("HomeTeam"), createDrawTeam("AwayTeam"))
        ),
        onTeamClick = {}
    )
}

/**
 * Builds an enabled, unfollowed team with an empty logo, for the preview only.
 */
fun createDrawTeam(
    name: String
) = DrawTeam(
    id = "",
    name = name,
    logo = ClubLogoData.EMPTY,
    followingStatus = DrawBaseTeam.FollowingStatus.NONE,
    isEnabled = true
)
