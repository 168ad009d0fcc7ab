/*
 * Draws the timeline's spacer block: TimelineSpace fills the width at a themed height and stacks
 * three TimelineDot bars. Each bar is a small 3dp-tall rounded rectangle whose width and color
 * come from UefaTheme, and the bars are centered with themed gaps between them.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TimelineDot(
    modifier: Modifier = Modifier
) {
    // wrapContentSize comes before the size modifiers, so a larger area from the caller's modifier
    // keeps the bar centered inside it; background follows clip, so the fill gets the rounded
    // corners.
    Box(
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .clip(shape = RoundedCornerShape(0.8.dp))
            .width(UefaTheme.sizes.timeline.dotSize)
            .height(3.dp)
            .background(color = UefaTheme.colors.content.timelineDot)
    )
}

@Composable
fun TimelineSpace() {
    // The three bars and the two dotSize gaps are centered as one group, so they take 3 × 3dp + 2
    // × dotSize of the spaceHeight, with the rest split evenly above and below.
    Column(
        modifier = Modifier
            .height(UefaTheme.sizes.timeline.spaceHeight)
            .fillMaxWidth()
            .background(color = UefaTheme.colors.background.timelineSpace),
        verticalArrangement = Arrangement.spacedBy(
            space = UefaTheme.sizes.timeline.dotSize,
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TimelineDot()
        TimelineDot()
        TimelineDot()
    }
}
