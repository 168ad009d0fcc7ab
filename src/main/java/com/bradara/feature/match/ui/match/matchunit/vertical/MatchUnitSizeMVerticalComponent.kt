/*
 * Draws a medium-size vertical match card. It is a tappable column with an optional header on top.
 * Below the header is a row with three parts: team names and any scores on the left, a vertical
 * divider, and a footer 112dp wide on the right. The card's height is set to its minimum intrinsic
 * height, so children using fillMaxHeight stretch only to the tallest sibling. TeamNameRow picks
 * how many lines a team name may use and whether a bracketed country follows it, while RowHolder
 * gives each team line a 24dp slot.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.divider.VerticalDividerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.feature.match.ui.match.matchunit.vertical.score.MatchUnitVerticalScoreComponent

@Composable
fun MatchUnitSizeMVerticalComponent(
    modifier: Modifier = Modifier,
    data: MatchUnitUiModel,
    translations: MatchItemTranslations? = null,
) {
    // The click lambda is not composable and cannot read LocalContext, so the context is captured
    // here during composition and passed to onMatchClick. If onMatchClick is null, a tap calls
    // nothing.
    val ctx = LocalContext.current

    // IntrinsicSize.Min gives the column a bounded height. Without it, the fillMaxSize row and the
    // fillMaxHeight divider below could try to take all the vertical space the parent offers.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(color = UefaTheme.colors.background.primary)
            .clickable {
                data.onMatchClick?.invoke(ctx)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // HeaderRow emits nothing when headerData is null, so the team row then starts right
            // under the top padding.
            HeaderRow(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Start),
                data.headerData,
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize(),
        ) {

            // The footer has a fixed width and the divider is unweighted, so both are measured
            // first. With fill set to true, this weighted block is forced to take every pixel of
            // width that is left.
            LeftSideContent(
                Modifier
                    .fillMaxHeight()
                    .weight(1f, true),
                data,
            )

            // The divider's top padding keeps it from rising into the space above the team rows.
            VerticalDividerComponent(
                Modifier
                    .fillMaxHeight()
                    .padding(top = UefaTheme.sizes.spacing.extraSmall),
            )

            MatchUnitMVerticalFooterComponent(
                Modifier.width(112.dp),
                data.footerData,
                translations,
            )
        }
    }
}

@Composable
private fun HeaderRow(
    modifier: Modifier,
    data: BaseMatchUnitHeaderData?,
) {
    // A null header leaves no placeholder, so it takes no height.
    data?.let { header ->
        MatchUnitVerticalHeaderComponent(
            modifier = modifier,
            headerData = header,
        )
    }
}

@Composable
private fun LeftSideContent(
    modifier: Modifier,
    data: MatchUnitUiModel,
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier.padding(
        top = UefaTheme.sizes.spacing.medium,
        end = UefaTheme.sizes.spacing.large,
    ),
) {
    // The name column is weighted, so the penalty and score parts to its right keep their wrapped
    // width. Long names give way to them, not the reverse.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f, true)
            .padding(end = UefaTheme.sizes.spacing.small),
    ) {

        RowHolder(horizontalArrangement = Arrangement.Start) {
            TeamNameRow(Modifier.fillMaxSize(), data.matchTeamData.homeTeam)
        }
        RowHolder(horizontalArrangement = Arrangement.Start) {
            TeamNameRow(Modifier.fillMaxSize(), data.matchTeamData.awayTeam)
        }
    }
    // If both penaltiesScoreData and scoreData are set, both parts appear side by side, with
    // penalties to the left of the score. If both are null, the names take the whole width.
    data.penaltiesScoreData?.let { score ->
        MatchUnitVerticalPenaltiesComponent(
            Modifier
                .fillMaxHeight()
                .wrapContentSize(),
            score,
        )
    }
    data.scoreData?.let { score ->
        MatchUnitVerticalScoreComponent(
            Modifier
                .fillMaxHeight()
                .wrapContentSize(),
            score,
        )
    }
}

/**
 * The row's height is fixed at 24dp whatever the content needs, so each team line in the card has
 * the same height.
 */
@Composable
fun RowHolder(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    content: @Composable () -> Unit,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .height(24.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = horizontalArrangement,
) {
    content()
}

@Composable
fun TeamNameRow(
    modifier: Modifier = Modifier,
    data: BaseMatchUnitTeamData,
    maxLines: Int? = null,
    fontSize: TextUnit = UefaTheme.sizes.fontSizes.teamName,
) {
    // The country is shown only for MatchUnitTeamData with displayCountryCode set; other
    // BaseMatchUnitTeamData types never show it. For the line count, a title with one space splits
    // into two parts and may wrap to 2 lines, while a title with no space gets 1.
    val showCountry = data is MatchUnitTeamData && data.displayCountryCode

    // Single-word names stay on one line unless a line count is given
    val teamNameMaxLines = maxLines ?: if (data.title.split(" ").size == 1) 1 else 2

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        MatchUnitSizeMVerticalTeamComponent(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentSize()
                .conditional(showCountry) {
                    // When a country is shown, the name is capped at 143dp so the bracketed
                    // country still fits beside it in the same row.
                    widthIn(max = 143.dp)
                },
            data = data,
            maxLines = teamNameMaxLines,
            fontSize = fontSize,
        )
        if (showCountry) {
            // Even when showCountry is true, a null country adds nothing, and the name stays under
            // its 143dp cap. The text is limited to one line with a 5.sp minimum size.
            data.country?.let { country ->
                AutoDownscaleText(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .padding(start = UefaTheme.sizes.spacing.extraSmall),
                    text = "(${country})",
                    minTextSize = 5.sp,
                    textStyle = UefaTheme.typography.caption.copy(fontSize = fontSize),
                    maxLines = 1,
                    color = UefaTheme.colors.text.secondary,
                )
            }
        }
    }
}
