/*
 * Draws a titled section of followed teams, with an add-team button that is always shown.
 * YourTeamsContentComponent picks an empty state or the grid in VerticalContentList. That grid
 * lays teams four per row and places the add button in the first free cell. Click callbacks are
 * passed through from the caller unchanged, so this code keeps no state.
 */
package com.bradara.android.core.component.ui.compose.yourteams

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Shows the title, then one of two layouts depending on whether the teams list is empty. The
 * remove, add and logo callbacks go straight to the child components.
 */
@Composable
fun YourTeamsContentComponent(
    modifier: Modifier = Modifier,
    teams: List<YourTeamsClubItem>,
    showLogos: Boolean,
    title: String,
    addTeamText: String,
    onRemoveTeamClick: (club: YourTeamsClubItem) -> Unit,
    onAddItemClick: () -> Unit,
    onTeamLogoClick: (logo: YourTeamsClubItem) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.itemGap, top = 40.dp)
                .align(Alignment.Start),
            text = title,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title
        )
        // With no teams there is no grid, only a single add button centred under the title.
        if (teams.isEmpty()) {
            AddFollowingTeamComponent(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = UefaTheme.sizes.spacing.itemGap),
                text = addTeamText,
                onAddItemClick
            )
        } else {
            VerticalContentList(
                modifier = Modifier
                    .padding(
                        horizontal = UefaTheme.sizes.spacing.contentHorizontal,
                        vertical = UefaTheme.sizes.spacing.contentVertical
                    ),
                addTeamText = addTeamText,
                teams = teams,
                showLogos = showLogos,
                onAddItemClick = onAddItemClick,
                onRemoveTeamClick = onRemoveTeamClick,
                onTeamLogoClick = onTeamLogoClick
            )
        }
    }
}

/**
 * Builds rows of four equally weighted cells. Each team takes one cell, and the add button goes
 * into the first empty cell or onto a row of its own.
 */
@Composable
fun VerticalContentList(
    modifier: Modifier,
    showLogos: Boolean,
    addTeamText: String,
    teams: List<YourTeamsClubItem>,
    onRemoveTeamClick: (club: YourTeamsClubItem) -> Unit,
    onAddItemClick: () -> Unit,
    onTeamLogoClick: (logo: YourTeamsClubItem) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(4) gives full groups of four and at most one shorter group at the end. For
        // example, 6 teams give sizes [4, 2].
        teams.chunked(4)
            .forEach {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The loop always runs over four indices. getOrNull returns null past the end
                    // of a short chunk, so the missing teams are skipped here and filled in below.
                    for (i in 0 until 4) {
                        val item = it.getOrNull(i)
                        if (item != null) {
                            Box(modifier = Modifier.weight(1f)) {
                                FollowingTeamComponent(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    team = item,
                                    showRemoveButton = showLogos,
                                    onRemoveClick = {
                                        onRemoveTeamClick.invoke(item)
                                    },
                                    onTeamLogoClick = onTeamLogoClick
                                )
                            }
                        }
                    }
                    // Only the last, short row gets here. With 2 teams it draws 2 teams, 1 add
                    // button and 4 - 2 - 1 = 1 empty box, which makes four cells.
                    if (it.size < 4) {
                        AddFollowingTeamComponent(
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = UefaTheme.sizes.spacing.itemGap),
                            text = addTeamText,
                            onAddItemClick
                        )
                        // Fill the remaining slots so every cell keeps the same width
                        for (j in 0 until 4 - it.size - 1) {
                            Box(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        // A full last row has no free slot, so the add button gets its own row
        if (teams.size % 4 == 0) {
            // A quarter of the width matches a single cell. For example, 8 teams give two full
            // rows and then this button below them.
            AddFollowingTeamComponent(
                modifier = Modifier
                    .fillMaxWidth(0.25f)
                    .padding(top = UefaTheme.sizes.spacing.itemGap),
                text = addTeamText,
                onAddItemClick
            )
        }
    }
}

/**
 * The empty list shows the centred add-button state, not the grid.
 */
@Preview
@Composable
fun YourTeamsContentComponentPreview() {
    YourTeamsContentComponent(
        modifier = Modifier
            .fillMaxWidth(),
        teams = emptyList(),
        showLogos = false,
        title = "Following teams",
        addTeamText = "Add team",
        onRemoveTeamClick = {},
        onAddItemClick = {},
        onTeamLogoClick = {}
    )
}
