package com.bradara.feature.match.ui.bracket.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The lines beside one playoff slot that join its two units to the next round. Heights follow
 * PlayoffComponent: a top gap before the first slot, then unit, gap, unit, gap; units of rounds
 * two or more before the selected one have no height, and then nothing is drawn.
 */
@Composable
fun BracketViewPlayoffConnector(
    modifier: Modifier = Modifier,
    unitHeight: Int,
    width: Int,
    selectedIndex: Int,
    roundIndex: Int,
    slotIndex: Int,
) {
    val matchHeight = playoffUnitHeight(roundIndex, selectedIndex, unitHeight)
    val spacerHeight = playoffSpacerHeight(roundIndex, selectedIndex, unitHeight)
    val topHeight = if (slotIndex != 0) 0 else playoffTopHeight(roundIndex, selectedIndex, unitHeight)
    val color = UefaTheme.colors.neutrals.component

    Canvas(
        modifier = modifier
            .width(width.dp)
            .height((topHeight + 2 * matchHeight + 2 * spacerHeight).dp)
    ) {
        if (matchHeight == 0) return@Canvas
        val stroke = 1.dp.toPx()
        val firstCentre = (topHeight + matchHeight / 2f).dp.toPx()
        val secondCentre = (topHeight + matchHeight + spacerHeight + matchHeight / 2f).dp.toPx()
        val middleX = size.width / 2
        val middleY = (firstCentre + secondCentre) / 2
        drawLine(color, Offset(0f, firstCentre), Offset(middleX, firstCentre), stroke)
        drawLine(color, Offset(0f, secondCentre), Offset(middleX, secondCentre), stroke)
        drawLine(color, Offset(middleX, firstCentre), Offset(middleX, secondCentre), stroke)
        drawLine(color, Offset(middleX, middleY), Offset(size.width, middleY), stroke)
    }
}
