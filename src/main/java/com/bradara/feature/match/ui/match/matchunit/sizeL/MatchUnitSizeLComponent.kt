/*
 * Lays out a large match card in Jetpack Compose. MatchUnitSizeLComponent stacks a header row, a
 * content row and, unless hidden, a centred footer built from the second footer data. ContentRow
 * splits its width into three equal slots: home team, a middle column with the score and the first
 * footer, and away team. MatchUnitLScoreComponent picks a score layout from the runtime type of
 * the score data. MatchUnitLTeamComponent draws a logo over the team name and shrinks the name's
 * font while it overflows, keeping that size in remembered state that belongs to each team
 * component.
 */
package com.bradara.feature.match.ui.match.matchunit.sizeL

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.NoScoreData
import com.bradara.feature.match.ui.data.NoScoreMatchScoreData
import com.bradara.feature.match.ui.data.ResultMatchScoreData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.data.UnknownTeamData
import com.bradara.feature.match.ui.data.UpcomingMatchScoreData
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.feature.match.ui.match.matchunit.horizontal.FooterRow
import com.bradara.feature.match.ui.match.matchunit.horizontal.GoalScore
import com.bradara.feature.match.ui.match.matchunit.horizontal.HeaderRow
import com.bradara.feature.match.ui.match.matchunit.horizontal.LiveScore
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPlacement
import com.bradara.feature.match.ui.match.matchunit.horizontal.ResultScore
import com.bradara.feature.match.ui.match.matchunit.horizontal.ScoreComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.SuspendedScore

/**
 * Each of the three children gets weight 1f, so home team, score column and away team each take a
 * third of the padded row width whatever their content. Alignment.Top keeps the team columns level
 * when one name wraps to two lines and the other does not.
 */
@Composable
internal fun ContentRow(
    modifier: Modifier = Modifier,
    data: MatchUnitUiModel,
    translations: MatchItemTranslations? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(UefaTheme.sizes.spacing.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        MatchUnitLTeamComponent(
            modifier = Modifier.weight(weight = 1f, fill = true),
            data = data.matchTeamData.homeTeam,
        )
        Column(
            modifier = Modifier.weight(weight = 1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The middle column centres the score above the first footer, so the score sits
            // between the two team columns.
            MatchUnitLScoreComponent(
                data = data.scoreData,
                matchSize = MatchSize.L,
                translations = translations,
            )
            // Uses firstFooterData. A null matchSizeLFooter passes null footer data straight to
            // FooterRow rather than skipping the call.
            FooterRow(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 4.dp),
                footerData = data.matchSizeLFooter?.firstFooterData,
                matchSize = MatchSize.L,
                translations = translations,
                matchUnitPlacement = MatchUnitPlacement.MATCH_CARD,
            )
        }
        // Same weight as the home side, so the score column stays centred between the two teams.
        MatchUnitLTeamComponent(
            modifier = Modifier.weight(weight = 1f, fill = true),
            data = data.matchTeamData.awayTeam,
        )
    }
}

/**
 * Dispatches on the runtime type of data. Each known score type wraps its own content in
 * ScoreComponent with the caller's modifier and matchSize. NoScoreMatchScoreData gets
 * ScoreComponent with an empty container. NoScoreData, null and any other type emit nothing. The
 * inner score composables get MatchSize.L directly rather than the matchSize parameter.
 */
@Composable
internal fun MatchUnitLScoreComponent(
    modifier: Modifier = Modifier,
    data: GenericMatchUnitScoreData?,
    matchSize: MatchSize,
    translations: MatchItemTranslations?,
) = when (data) {
    is UpcomingMatchScoreData -> ScoreComponent(
        modifier = modifier,
        matchSize = matchSize,
        scoreContainer = {
            UpcomingContent(
                title = data.matchDate.date.toString(),
                matchTime = data.matchDate.time,
            )
        },
    )
    is ResultMatchScoreData -> ScoreComponent(
        modifier = modifier,
        matchSize = matchSize,
        scoreContainer = {
            ResultScore(
                homeScore = data.homeTeamScore,
                awayScore = data.awayTeamScore,
                matchSize = MatchSize.L,
            )
        },
    )
    is LiveMatchScoreData -> ScoreComponent(
        modifier = modifier,
        matchSize = matchSize,
        scoreContainer = {
            if (data.displayGoalMessage) {
                // GoalScore runs only when displayGoalMessage is set, and it is the only score
                // composable here that receives translations; otherwise LiveScore shows the same
                // two scores without them.
                GoalScore(
                    homeScore = data.homeTeamScore,
                    awayScore = data.awayTeamScore,
                    translations = translations,
                    scoreTextStyle = UefaTheme.typography.score,
                    matchSize = MatchSize.L,
                )
            } else {
                LiveScore(
                    homeScore = data.homeTeamScore,
                    awayScore = data.awayTeamScore,
                    scoreTextStyle = UefaTheme.typography.score,
                    matchSize = MatchSize.L,
                )
            }
        },
    )
    is SuspendedMatchScoreData -> ScoreComponent(
        modifier = modifier,
        matchSize = matchSize,
        scoreContainer = {
            SuspendedScore(
                homeScore = data.homeTeamScore,
                awayScore = data.awayTeamScore,
                matchSize = MatchSize.L,
                textStyle = UefaTheme.typography.score,
            )
        },
    )
    is NoScoreMatchScoreData -> ScoreComponent(
        modifier = modifier,
        matchSize = matchSize,
        scoreContainer = {},
    )
    is NoScoreData -> {
    }
    else -> {
    }
}

/**
 * Draws a team as a 48dp club logo above its name and, when enabled, its country code.
 * UnknownTeamData gets ClubLogoData.EMPTY instead of club data. The when handles only these two
 * types, so any other BaseMatchUnitTeamData subtype shows no logo but still shows its title.
 */
@Composable
internal fun MatchUnitLTeamComponent(
    modifier: Modifier = Modifier,
    data: BaseMatchUnitTeamData,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val logoModifier = Modifier.size(48.dp)
        when (data) {
            is UnknownTeamData -> ClubLogoComponent(
                modifier = logoModifier,
                data = ClubLogoData.EMPTY,
                size = ClubLogoSize.L,
            )

            is MatchUnitTeamData -> ClubLogoComponent(
                modifier = logoModifier,
                data = data.clubData,
                size = ClubLogoSize.L,
            )
        }

        // The title counts as single-line only when splitting on a space gives one part. For
        // example, "Alpha" gives one part and is drawn on one unwrapped line that clips. "Alpha
        // Beta" gives two parts and may wrap onto two lines, ending in an ellipsis.
        val isSingleLine = (data.title.split(" ").size == 1)
        val maxLines = if (isSingleLine) 1 else 2
        val softWrap = !isSingleLine
        // The default style is the starting size. The minimum style supplies the font size below
        // which shrinking stops.
        val defaultStyle = UefaTheme.typography.teamName
        val minimumStyle = UefaTheme.typography.teamNameMinimum
        // The text style lives in remembered state keyed on the title, so a size shrunk by the
        // overflow loop below is kept across recompositions until the title changes.
        val (style, setStyle) = remember(data.title) { mutableStateOf(defaultStyle) }
        // The start padding on this inner column is added to the horizontal padding on the name
        // text itself, which narrows the width the name can use.
        Column(
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.extraSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.large),
                text = data.title,
                color = UefaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
                softWrap = softWrap,
                maxLines = maxLines,
                style = style,
                onTextLayout = { textLayoutResult ->
                    // Shrinks the name by 10% on each overflowing layout while it is above the minimum size
                    if (style.fontSize > minimumStyle.fontSize) {
                        // Only width overflow triggers shrinking. Each setStyle changes remembered
                        // state, so the text is composed and laid out again, and the loop repeats
                        // until the name fits or the size is no longer above the minimum. For
                        // example, 20sp steps to 18, 16.2 and 14.58, and the last step can drop
                        // below the minimum by less than one 10% step.
                        if (textLayoutResult.didOverflowWidth) {
                            setStyle(
                                style.copy(
                                    fontSize = style.fontSize * 0.9
                                )
                            )
                        }
                    }
                }
            )

            // The country line appears only for MatchUnitTeamData with displayCountryCode set and
            // a non-null country, shown in parentheses in the secondary text colour.
            if (data is MatchUnitTeamData && data.displayCountryCode) {
                data.country?.let {
                    Text(
                        text = "($it)",
                        color = UefaTheme.colors.text.secondary,
                        style = UefaTheme.typography.countryCode,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Public entry point for the large match unit. hideFooter removes only this bottom footer; the
 * first footer inside the score column is always composed.
 */
@Composable
fun MatchUnitSizeLComponent(
    modifier: Modifier = Modifier,
    data: MatchUnitUiModel,
    translations: MatchItemTranslations? = null,
    hideFooter: Boolean = false,
) = Column(
    modifier = modifier.fillMaxWidth(),
) {
    // The header takes its full content from data.headerData and wraps its height, so an empty
    // header takes only as much height as HeaderRow gives it.
    HeaderRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        headerData = data.headerData,
    )

    // Passes the whole model, because ContentRow reads team data, score data and the first footer
    // from it.
    ContentRow(
        modifier = Modifier
            .fillMaxWidth(),
        data = data,
        translations = translations,
    )

    // The Box centres the wrap-width footer horizontally across the full card width.
    if (!hideFooter) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Uses secondFooterData, which is distinct from the first footer shown under the
            // score. A null matchSizeLFooter gives null data here too.
            FooterRow(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 4.dp),
                footerData = data.matchSizeLFooter?.secondFooterData,
                matchSize = MatchSize.L,
                translations = translations,
                matchUnitPlacement = MatchUnitPlacement.MATCH_CARD,
            )
        }
    }

}

/**
 * Stacks a title, a divider and the match time, all centred. The caller passes
 * matchDate.date.toString() as the title, so the title is that value's string form.
 */
@Composable
internal fun UpcomingContent(
    modifier: Modifier = Modifier,
    title: String,
    matchTime: String,
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center,
) {
    Text(
        text = title,
        modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.small),
        color = UefaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.upcomingTitle,
    )

    // The large horizontal padding keeps the divider shorter than the title and time around it.
    DividerComponent(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.large),
        color = UefaTheme.colors.border.divider,
    )

    // The top padding mirrors the title's bottom padding, spacing the divider evenly between the
    // two texts.
    Text(
        text = matchTime,
        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.small),
        color = UefaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.matchTime,
    )
}
