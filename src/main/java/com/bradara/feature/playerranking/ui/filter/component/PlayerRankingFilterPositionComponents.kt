/*
 * Shows a titled grid of position tiles for the player ranking filter and reports taps on them.
 * The list is split into groups of four, each group becomes one row, and each row draws four
 * equal-width tiles. A tile is marked selected when its name matches the name of any item in
 * selectedItems. No selection state is kept here, so the caller must update selectedItems from
 * onPositionClicked for the highlight to change.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.components.PositionComponent
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Draws the section title and then one row for each group of four positions. An empty positions
 * list shows only the title.
 */
@Composable
fun PlayerRankingFilterPositionComponent(
    modifier: Modifier = Modifier,
    positions: List<PositionData>,
    selectedItems: List<PositionData>,
    onPositionClicked: (PositionData) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        Text(
            text = stringResource(id = R.string.player_ranking_filters_positions_title),
            style = UefaTheme.typography.sectionTitle,
            color = UefaTheme.colors.text.title,
            modifier = Modifier.padding(UefaTheme.sizes.spacing.titlePadding)
        )

        // Positions are laid out in rows of four
        positions.chunked(4).forEach {
            // The last group can be short: seven positions give groups of four and three, so
            // getOrNull(3) returns null in the second row and that slot becomes an empty tile.
            PlayerRankingPositionRowComponent(
                firstPosition = it.getOrNull(0),
                secondPosition = it.getOrNull(1),
                thirdPosition = it.getOrNull(2),
                fourthPosition = it.getOrNull(3),
                selectedItems = selectedItems,
                onPositionClicked = onPositionClicked
            )
        }
    }
}

@Composable
fun PlayerRankingPositionComponent(
    modifier: Modifier = Modifier,
    data: PositionData?,
    selected: Boolean,
) {
    // The fixed height keeps empty tiles the same size as filled ones, so rows line up.
    Column(
        modifier = modifier
            .height(116.dp)
            .background(UefaTheme.colors.background.tile)
            .padding(UefaTheme.sizes.spacing.tilePadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the slot is null, only the background tile is drawn.
        data?.run {
            PositionComponent(positionData = this, selected = selected)
        }
    }
}

/**
 * Every slot defaults to null, so a row can be built with fewer than four positions.
 */
@Composable
fun PlayerRankingPositionRowComponent(
    modifier: Modifier = Modifier,
    firstPosition: PositionData? = null,
    secondPosition: PositionData? = null,
    thirdPosition: PositionData? = null,
    fourthPosition: PositionData? = null,
    selectedItems: List<PositionData>,
    onPositionClicked: (PositionData) -> Unit,
) {
    // Each of the four tiles has weight 1f, so each one takes a quarter of the row's width.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The empty tile is still clickable, but the null check means a tap on it does nothing.
        // Selection compares names, not whole objects, so any selected item with the same name
        // highlights this tile.
        PlayerRankingPositionComponent(
            modifier = Modifier
                .weight(1f)
                .clickable { firstPosition?.run { onPositionClicked(this) } },
            data = firstPosition,
            selected = selectedItems.map { it.name }.contains(firstPosition?.name),
        )

        PlayerRankingPositionComponent(
            modifier = Modifier
                .weight(1f)
                .clickable { secondPosition?.run { onPositionClicked(this) } },
            data = secondPosition,
            selected = selectedItems.map { it.name }.contains(secondPosition?.name),
        )

        PlayerRankingPositionComponent(
            modifier = Modifier
                .weight(1f)
                .clickable { thirdPosition?.run { onPositionClicked(this) } },
            data = thirdPosition,
            selected = selectedItems.map { it.name }.contains(thirdPosition?.name),
        )

        PlayerRankingPositionComponent(
            modifier = Modifier
                .weight(1f)
                .clickable { fourthPosition?.run { onPositionClicked(this) } },
            data = fourthPosition,
            selected = selectedItems.map { it.name }.contains(fourthPosition?.name),
        )
    }
}
