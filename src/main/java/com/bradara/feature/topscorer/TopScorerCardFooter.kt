/*
 * Builds the footer of a top-scorer card as a clickable row. Player details sit on the left, then
 * a vertical divider, then a fixed-size goals column. TopScorerCardFooter composes PlayerDetails
 * and GoalsComponent from the same TopScorerUiModel. Its showDetails flag does two things at once:
 * it sets the goal number's font size and it decides whether the assists and minutes row appears.
 * Every count label is a plural string picked by the count itself, and a tap anywhere on the row
 * passes model.id to the caller.
 */
package com.bradara.feature.topscorer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.base.AutoFitTextView
import com.bradara.android.core.component.ui.compose.divider.VerticalDividerComponent
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.android.core.component.ui.compose.playerlist.Logo
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.roboto
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.uel.R

@Composable
fun GoalsComponent(model: TopScorerUiModel) {
    // The Android Context is needed both to turn a Compose TextStyle into a TextViewStyle and to
    // look up plural strings.
    val context = LocalContext.current
    // The goal count is rendered larger when the details row is shown
    val textStyle = TextStyle(
        fontSize = (if (model.showDetails) 56 else 32).sp,
        fontFamily = roboto,
        letterSpacing = -1.sp,
        lineHeight = 61.sp,
    )
    // AutoFitTextView takes a TextViewStyle rather than a Compose TextStyle, so the style above is
    // converted here.
    val textViewStyle =
        TextViewStyle.fromTextStyle(context = context, textStyle = textStyle)
    // size(84.dp) comes before fillMaxHeight, so fillMaxHeight can only fill the 84dp box it has
    // already been given.
    Column(
        modifier = Modifier
            .size(84.dp)
            .fillMaxHeight()
            .padding(top = 6.dp, bottom = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows the raw goal count on one line, e.g. goals = 12 gives "12", and lets the view
        // shrink the text to fit the narrow column.
        AutoFitTextView(
            modifier = Modifier.wrapContentWidth(),
            text = model.goals.toString(),
            textColor = UefaTheme.colors.data.data01.toArgb(),
            maxLines = 1,
            includeFontPadding = false,
            textStyle = textViewStyle
        )
        // The 6dp gap is added only in compact mode, under the 32sp number.
        if (!model.showDetails) {
            Spacer(modifier = Modifier.height(6.dp))
        }
        // The label's plural form follows the goal count, e.g. goals = 1 picks the singular
        // quantity in English. The negative offset moves it up 10dp only when drawn, so the Column
        // still measures it at its unshifted position.
        Text(
            text = context.resources.getQuantityString(R.plurals.core_lib_goals_number, model.goals),
            modifier = Modifier
                .wrapContentWidth()
                .offset(y = (-10).dp),
            color = UefaTheme.colors.neutrals.text02,
            style = UefaTheme.typography.m_110_System,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Stacks a logo-and-name row and the team name, and adds an assists and minutes line only when
 * showDetails is true.
 */
@Composable
fun PlayerDetails(modifier: Modifier, model: TopScorerUiModel) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Logo(
                modifier = Modifier.size(14.dp),
                imageUrl = model.imageUrl
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = model.name,
                modifier = Modifier.wrapContentWidth(),
                color = UefaTheme.colors.neutrals.text01,
                style = UefaTheme.typography.m_130_CompetitionSemi
            )
        }
        // The team name may wrap to two lines and is shrunk to fit rather than cut off.
        AutoFitTextView(
            modifier = Modifier.wrapContentWidth(),
            text = model.team,
            textColor = UefaTheme.colors.neutrals.text01.toArgb(),
            maxLines = 2,
            includeFontPadding = false,
            textStyle = TextViewStyle.fromTextStyle(context, UefaTheme.typography.xl2_110_CompetitionBold)
        )
        if (model.showDetails) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The number uses the semi-bold m_110 style and the label the regular one, both in
                // the same colour. The trailing space keeps them apart, e.g. "3 " followed by the
                // plural label chosen for 3.
                val assistInfo = buildAnnotatedString {
                    // Only fontSize, fontWeight and fontStyle are copied from the typography.
                    // Other attributes, such as font family, come from the style of the Text that
                    // shows this string.
                    withStyle(
                        style = SpanStyle(
                            color = UefaTheme.colors.neutrals.text02,
                            fontSize = UefaTheme.typography.m_110_SystemSemiBold.toSpanStyle().fontSize,
                            fontWeight = UefaTheme.typography.m_110_SystemSemiBold.toSpanStyle().fontWeight,
                            fontStyle = UefaTheme.typography.m_110_SystemSemiBold.toSpanStyle().fontStyle
                        ),
                    ) {
                        append("${model.assists} ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = UefaTheme.colors.neutrals.text02,
                            fontSize = UefaTheme.typography.m_110_System.toSpanStyle().fontSize,
                            fontWeight = UefaTheme.typography.m_110_System.toSpanStyle().fontWeight,
                            fontStyle = UefaTheme.typography.m_110_System.toSpanStyle().fontStyle
                        )
                    ) {
                        append(context.resources.getQuantityString(R.plurals.core_lib_assists_number, model.assists))
                    }
                }
                // The end padding here and the start padding on the minutes text put the same xs2
                // gap on both sides of the dot.
                Text(
                    text = assistInfo,
                    modifier = Modifier.wrapContentWidth().padding(end = UefaTheme.sizes.spacing.xs2)
                )
                DotDivider(color = UefaTheme.colors.neutrals.text02)
                // Same two-span pattern as the assists, e.g. minutes = 90 gives a semi-bold "90 "
                // followed by the regular plural label chosen for 90.
                val minutePlayedInfo = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = UefaTheme.colors.neutrals.text02,
                            fontSize = UefaTheme.typography.m_110_SystemSemiBold.toSpanStyle().fontSize,
                            fontWeight = UefaTheme.typography.m_110_SystemSemiBold.toSpanStyle().fontWeight,
                            fontStyle = UefaTheme.typography.m_110_SystemSemiBold.toSpanStyle().fontStyle
                        ),
                    ) {
                        append("${model.minutes} ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = UefaTheme.colors.neutrals.text02,
                            fontSize = UefaTheme.typography.m_110_System.toSpanStyle().fontSize,
                            fontWeight = UefaTheme.typography.m_110_System.toSpanStyle().fontWeight,
                            fontStyle = UefaTheme.typography.m_110_System.toSpanStyle().fontStyle
                        )
                    ) {
                        append(context.resources.getQuantityString(R.plurals.core_lib_minutes, model.minutes))
                    }
                }
                Text(
                    text = minutePlayedInfo,
                    modifier = Modifier.wrapContentWidth().padding(start = UefaTheme.sizes.spacing.xs2)
                )
            }
        }
    }
}


@Composable
internal fun TopScorerCardFooter(
    model: TopScorerUiModel,
    onTopScorerClick: (String) -> Unit
) {
    // IntrinsicSize.Min makes the row only as tall as its tallest child's minimum intrinsic
    // height. This gives the divider's fillMaxHeight a bounded height that matches the content.
    // The clickable covers the whole row, so a tap on any part reports model.id.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .clickable { onTopScorerClick(model.id) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because this is the only weighted child, it gets all the width left after the divider
        // and the 84dp goals column, whatever the 0.6 fraction. fill = true makes it take up all
        // of that width.
        PlayerDetails(modifier = Modifier
            .weight(0.6f, true)
            .padding(UefaTheme.sizes.spacing.m), model
        )
        // The divider spans the row height minus 24dp at the bottom.
        VerticalDividerComponent(
            modifier = Modifier
                .fillMaxHeight()
                .padding(bottom = 24.dp)
        )
        // The goals column comes last and keeps its fixed 84dp size.
        GoalsComponent(model)
    }
}
