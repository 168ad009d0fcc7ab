/*
 * Lays out draw groups as an optional header followed by rows of four equal-width team cells.
 * DrawGroupsComponent emits one GroupComponent per pair. GroupComponent splits that pair's team
 * list into rows of four for DrawGroupLine, which places each slot in a DrawTeamComponent. The
 * single onTeamClick callback is passed down through every layer, and only a real DrawTeam calls
 * it, with its id.
 */
package com.bradara.feature.draw.ui.groups

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.components.TeamComponentForName
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawTeam
import com.bradara.feature.draw.ui.models.DrawTeamPlaceholder
import com.bradara.uel.R

/**
 * Always emits four cells, so null slots still get a background-coloured, padded cell with a
 * spacer, and a short last row keeps the same column widths as full rows.
 */
@Composable
fun DrawGroupLine(
    modifier: Modifier,
    firstTeam: DrawBaseTeam? = null,
    secondTeam: DrawBaseTeam? = null,
    thirdTeam: DrawBaseTeam? = null,
    fourthTeam: DrawBaseTeam? = null,
    onTeamClick: (String) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Each cell gets weight(1f), so the four cells split the row width into equal quarters,
        // whatever the team content.
        DrawTeamComponent(team = firstTeam, modifier = Modifier.weight(1f), onTeamClick = onTeamClick)
        DrawTeamComponent(team = secondTeam, modifier = Modifier.weight(1f), onTeamClick = onTeamClick)
        DrawTeamComponent(team = thirdTeam, modifier = Modifier.weight(1f), onTeamClick = onTeamClick)
        DrawTeamComponent(team = fourthTeam, modifier = Modifier.weight(1f), onTeamClick = onTeamClick)
    }
}

@Composable
fun DrawGroupsComponent(
    modifier: Modifier = Modifier,
    data: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>,
    onTeamClick: (String) -> Unit
) {
    Column(
        modifier = modifier.wrapContentHeight().fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Groups render in list order: the pair's first value is the header builder and its second
        // is the team list. An empty data list leaves the column empty.
        data.forEach {
            GroupComponent(
                modifier = Modifier, it.first, it.second, onTeamClick = onTeamClick
            )
        }
    }
}


@Composable
fun DrawTeamComponent(
    modifier: Modifier = Modifier,
    team: DrawBaseTeam?,
    onTeamClick: (String) -> Unit
) {
    // Background, padding and the trailing spacer apply whatever the team is, including null, so
    // empty slots take up the same space as filled ones.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .background(UefaTheme.colors.surface.primary)
            .padding(horizontal = UefaTheme.sizes.spacing.xl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When the slot's team value changes, for example a placeholder becoming a drawn team, the
        // old and new content fade over 1000 ms instead of swapping instantly.
        Crossfade(targetState = team, animationSpec = tween(1000), label = "") {
            // Any other case, including a null slot or another DrawBaseTeam subtype, falls to the
            // empty else branch and draws no team content.
            when (it) {
                is DrawTeam -> {
                    // Only this branch is clickable, and its enabled state comes from the team's
                    // isEnabled flag.
                    TeamComponentForName(name = it.name,
                        data = it.logo,
                        enabled = it.isEnabled,
                        onClick = { onTeamClick(it.id) })
                }

                is DrawTeamPlaceholder -> {
                    // A placeholder shows a generic club label from resources and an empty logo,
                    // and has no click handler.
                    TeamComponentForName(
                        name = LocalContext.current.resources.getString(R.string.core_lib_team_club),
                        data = ClubLogoData.EMPTY,
                        onClick = null,
                    )
                }

                is DrawFakeTeam -> {
                    // A fake team shows its own name but an empty logo, and is not clickable.
                    TeamComponentForName(
                        name = it.name,
                        data = ClubLogoData.EMPTY,
                        onClick = null,
                    )
                }

                else -> {}
            }
        }
        Spacer(modifier = Modifier.size(20.dp))
    }
}

@Composable
fun GroupComponent(
    modifier: Modifier,
    headerBuilder: ComposeStringBuilder?,
    list: List<DrawBaseTeam>,
    onTeamClick: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null headerBuilder drops the header entirely. Otherwise the header gets small padding
        // on three sides and xl padding below.
        if (headerBuilder != null) {
            val padS = UefaTheme.sizes.spacing.s
            val padXl = UefaTheme.sizes.spacing.xl

            Text(
                text = headerBuilder.resolveComposable(),
                modifier = Modifier
                    .padding(start = padS, top = padS, end = padS, bottom = padXl),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.header,
            )
        }
        // Teams are laid out four per line
        val groups = list.chunked(4)
        // For example, six teams chunk into [4] and [2]. In the second row getOrNull(2) and
        // getOrNull(3) return null, giving two empty cells. An empty list produces no rows.
        groups.forEach { teams ->
            DrawGroupLine(
                modifier = Modifier.fillMaxWidth(1f),
                firstTeam = teams.getOrNull(0),
                secondTeam = teams.getOrNull(1),
                thirdTeam = teams.getOrNull(2),
                fourthTeam = teams.getOrNull(3),
                onTeamClick = onTeamClick)
        }
    }
}
