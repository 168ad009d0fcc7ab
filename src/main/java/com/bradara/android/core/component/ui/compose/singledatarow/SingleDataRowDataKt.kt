/*
 * Lays out one data row: an optional small coloured dot, a text block of up to three lines, and an
 * optional trailing text on the right. Each field of SingleDataRowData steers the layout.
 * circleColor decides whether the dot is drawn and whether the text gets start padding. rightText
 * decides whether the trailing box exists at all, and textAlignment is passed straight to the main
 * text. The left group is weighted, so it takes whatever width the trailing text leaves.
 * CircleIndicator draws the dot and applies the caller's modifier first, so the alignment set here
 * reaches its outer Row.
 */
@file:JvmName("SingleDataRowDataKt")

package com.bradara.android.core.component.ui.compose.singledatarow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
public fun SingleDataRowComponent(modifier: Modifier = Modifier, data: SingleDataRowData) {
    // Centered arrangement keeps the row vertically centered when the caller's modifier gives more
    // height than the content needs.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
        ) {
            // The weight lets the unweighted trailing box be measured first, and this box then
            // fills the remaining width, so long text ellipsizes rather than pushing the number
            // out.
            Box(
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .weight(1f, true)
                        .align(Alignment.CenterVertically),
            ) {
                Row(
                    modifier =
                        Modifier
                            .wrapContentHeight()
                            .align(Alignment.Center),
                ) {
                    // With no colour, no dot is drawn and startPadding below falls to 0.dp, so the
                    // text starts flush at the edge.
                    data.circleColor?.let { circleColor ->
                        CircleIndicator(
                            // Aligns the bottom of the indicator with the first baseline of the text
                            modifier =
                                Modifier.alignBy {
                                    // Using the full measured height puts the alignment line at
                                    // the dot's bottom edge. Because CircleIndicator adds 2.dp of
                                    // bottom padding, the circle itself ends 2.dp above the text's
                                    // first baseline.
                                    it.measuredHeight
                                },
                            color = circleColor,
                        )
                    }
                    val startPadding = if (data.circleColor != null) UefaTheme.sizes.v2.indicatorTextSpacing else 0.dp
                    Column(
                        modifier =
                            Modifier
                                .weight(1f, true)
                                .wrapContentHeight()
                                .alignByBaseline(),
                    ) {
                        // fillMaxWidth gives textAlignment room to act; with a wrapped width,
                        // Start and Center would look the same.
                        Text(
                            modifier =
                                Modifier.fillMaxWidth()
                                    .wrapContentHeight(align = Alignment.CenterVertically)
                                    .padding(start = startPadding),
                            text = data.text,
                            style = UefaTheme.typography.p,
                            color = UefaTheme.colors.black.secondary,
                            textAlign = data.textAlignment,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }
                }
            }
            // Any non-null value, even an empty one, still creates this box and adds the
            // rightTextSpacing gap.
            if (data.rightText != null) {
                Box(
                    modifier =
                        Modifier
                            .wrapContentWidth(align = Alignment.CenterHorizontally)
                            .wrapContentHeight()
                            .align(Alignment.CenterVertically),
                ) {
                    Text(
                        modifier =
                            Modifier
                                .wrapContentWidth(align = Alignment.CenterHorizontally)
                                .wrapContentHeight()
                                .padding(start = UefaTheme.sizes.v2.rightTextSpacing),
                        text = data.rightText,
                        style = UefaTheme.typography.h7,
                        color = UefaTheme.colors.black.primary,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier is applied before the sizing modifiers, so alignment such as alignBy acts
 * on this outer Row. The 6.dp circle plus 2.dp of bottom padding gives a 6 by 8 dp footprint.
 */
@Composable
public fun CircleIndicator(color: Color, modifier: Modifier) {
    Row(
        modifier =
            modifier
                .wrapContentWidth(align = Alignment.CenterHorizontally)
                .wrapContentHeight()
                .padding(bottom = 2.dp),
    ) {
        // Clipping comes before the background so the fill is drawn as a circle instead of a
        // square.
        Box(
            modifier =
                Modifier
                    .size(6.dp)
                    .clip(shape = CircleShape)
                    .background(color = color),
        )
    }
}
