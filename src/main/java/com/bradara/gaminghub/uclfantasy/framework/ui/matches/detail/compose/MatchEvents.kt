/*
 * Shows a match's events tab as one lazy column with up to three parts. At the top is an optional
 * tappable sentence linking to the match report, or to live updates and line-ups. Below it come
 * the stat and man-of-the-match rows, or an empty-state message. A "how to score" link always
 * closes the list. Link URLs join a base URL, picked by language from the shared config, with a
 * config path template. The match id and team names are filled in only at tap time, and the result
 * goes to the caller's callbacks. Every visible string comes from getTranslation with an English
 * fallback.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.android.core.component.ui.compose.noRippleClickable
import com.bradara.gaminghub.uclfantasy.framework.ui.common.localConfig
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.MatchCancelState
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/**
 * Every callback defaults to a no-op, so callers may pass only the ones they need.
 */
@Composable
fun MatchEvents(
    match: Match,
    isPost: Boolean,
    uiModels: List<MatchStatsUiModel>,
    playerClick: (playerId: String) -> Unit = {},
    viewHowToScore: () -> Unit = {},
    viewUpdates: (url: String) -> Unit = {},
    viewLineups: (url: String) -> Unit = {},
    viewMatchReport: (url: String) -> Unit = {},
) {

    // The status arrives as a string; a null or non-numeric value yields null here instead of
    // throwing.
    val matchStatus = match.matchStatus?.toIntOrNull()
    // The config may be null, and every field read from it below goes through a safe call.
    val config = localConfig.current
    // A missing config, base URL map or language falls back to the English site
    val uefaBaseUrl = remember(config) {
        // The lookup is keyed only on config, so it reruns when config changes but not when the
        // global language code alone changes.
        config?.uefaBaseUrl?.get(FantasyGamingHubConstant.languageCode) ?: "https://en.bradara.com"
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This item is always added, but it draws nothing when the built string is empty.
        item {
            val annotatedString = buildAnnotatedString {
                // The report link needs isPost and a cancel state that is neither cancelled nor
                // postponed. It takes precedence, so after the match the line-up links are never
                // offered.
                if (isPost && !listOf(
                        MatchCancelState.CANCELLED, MatchCancelState.POSTPONED
                    ).contains(match.matchCancelStatus)
                ) {
                    val matchReport = getTranslation("match_report", "match report")
                    val translation = getTranslation(
                        "viewMatchReport",
                        "View {{matchReport}}"
                    ).replace(
                        "{{matchReport}}",
                        matchReport
                    )
                    append(translation)

                    // indexOf finds the translated phrase inside the finished sentence, and both
                    // the tag and the colour cover exactly that range. For "View match report",
                    // the phrase "match report" starts at 5, so the span is 5 to 17.
                    translation.indexOf(matchReport).run {
                        addStringAnnotation(
                            "report",
                            "",
                            start = this,
                            end = this + matchReport.length
                        )
                        addStyle(
                            SpanStyle(color = theme.colors.base.interaction),
                            start = this,
                            end = this + matchReport.length
                        )
                    }
                } else if (match.lineupAnnounced == 1 && !listOf(
                        MatchCancelState.CANCELLED, MatchCancelState.POSTPONED
                    ).contains(match.matchCancelStatus)
                ) {
                    // This branch is reached only when lineupAnnounced is exactly 1 and the match
                    // is not cancelled or postponed. Before that, the builder stays empty.
                    val liveUpdates = getTranslation("live_updates", "live updates")
                    val lineups = getTranslation("line_ups", "line-ups")
                    val translation = getTranslation(
                        "viewLiveUpdatesLineups",
                        "View {{liveUpdates}} and {{line-ups}}"
                    ).replace("{{liveUpdates}}", liveUpdates).replace(
                        "{{line-ups}}",
                        lineups
                    )
                    append(translation)

                    // With the fallbacks, the sentence is "View live updates and line-ups". "live
                    // updates" spans 5 to 17 and "line-ups" spans 22 to 30, so the two tagged
                    // ranges never overlap.
                    translation.indexOf(liveUpdates).run {
                        addStringAnnotation(
                            "updates",
                            "",
                            start = this,
                            end = this + liveUpdates.length
                        )
                        addStyle(
                            SpanStyle(color = theme.colors.base.interaction),
                            start = this,
                            end = this + liveUpdates.length
                        )
                    }

                    // indexOf returns the first occurrence, so the lineups tag lands on the first
                    // place the translated word appears in the sentence.
                    translation.indexOf(lineups).run {
                        addStringAnnotation(
                            "lineups",
                            "",
                            start = this,
                            end = this + lineups.length
                        )
                        addStyle(
                            SpanStyle(color = theme.colors.base.interaction),
                            start = this,
                            end = this + lineups.length
                        )
                    }
                }
            }
            // The string is empty when neither branch ran, for example before line-ups are
            // announced or for a postponed match. In that case neither the link text nor its
            // divider is drawn.
            if (annotatedString.isNotEmpty()) {
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    style = theme.typography.SR.copy(
                        color = theme.colors.neutral.text02,
                        textAlign = TextAlign.Center
                    ),
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = "updates",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // The URL is the base URL followed by the build-up template, with
                            // {{matchId}}, {{homeTeamName}} and {{awayTeamName}} replaced. A
                            // missing team name becomes an empty string. For example, a template
                            // "/match/{{matchId}}" with mId 42 gives base + "/match/42".
                            viewUpdates(
                                "${uefaBaseUrl}${
                                    config?.matchBuildUpPath?.replace("{{matchId}}", "${match.mId}")
                                        ?.replace("{{homeTeamName}}", match.htName ?: "")
                                        ?.replace("{{awayTeamName}}", match.atName ?: "")
                                }"
                            )
                        }

                        annotatedString.getStringAnnotations(
                            tag = "lineups",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // This works like the updates link but uses the line-up path template
                            // instead.
                            viewLineups(
                                "${uefaBaseUrl}${
                                    config?.matchLineUpPath?.replace("{{matchId}}", "${match.mId}")
                                        ?.replace("{{homeTeamName}}", match.htName ?: "")
                                        ?.replace("{{awayTeamName}}", match.atName ?: "")
                                }"
                            )
                        }

                        annotatedString.getStringAnnotations(
                            tag = "report",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            viewMatchReport(
                                "${uefaBaseUrl}${
                                    config?.matchBuildUpPath?.replace("{{matchId}}", "${match.mId}")
                                        ?.replace("{{homeTeamName}}", match.htName ?: "")
                                        ?.replace("{{awayTeamName}}", match.atName ?: "")
                                }"
                            )
                        }
                    }
                )

                // A one-pixel-high divider separates the link sentence from the rows below it.
                Box(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(theme.colors.neutral.ui01)
                )
            }
        }

        if (uiModels.isNotEmpty()) {
            // Each row is followed by a divider, including the last. A model that is neither
            // OtherStat nor ManOfTheMatch draws no content but still gets its divider.
            items(items = uiModels) { uiModel ->
                when (uiModel) {
                    is MatchStatsUiModel.OtherStat -> Events(uiModel, playerClick)
                    is MatchStatsUiModel.ManOfTheMatch -> MOTM(uiModel, playerClick)
                    else -> {}
                }
                Box(
                    Modifier
                        .padding(horizontal = 12.dp)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(theme.colors.neutral.ui01)
                )
            }
        } else if (!MatchCancelState.entries.contains(match.matchCancelStatus)) {
            // The empty-state message appears only when there are no rows and the cancel status
            // matches none of the MatchCancelState entries, as with a null status. Any cancel
            // state leaves this area blank.
            item {
                // The fixed spacer lowers the message into the middle of the otherwise empty list.
                Spacer(Modifier.height(158.dp))
                Text(
                    text = if (matchStatus == MatchStatusEnum.IS_LOCK.value) {
                        // A status equal to IS_LOCK's value shows "no major events yet". Any other
                        // status, including null, shows the "once the match starts" text.
                        getTranslation(key = "noMatchStats", fallback = "No major match events yet")

                    } else {
                        getTranslation(
                            key = "noMatchEvents",
                            fallback = "Match events will appear here once the match starts"
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 60.dp),
                    color = theme.colors.neutral.text02,
                    textAlign = TextAlign.Center,
                    style = theme.typography.LR
                )
            }
        }

        // The footer is always the last item, whatever the match state. The whole row is tappable
        // without a ripple and calls viewHowToScore.
        item {
            Row(
                Modifier
                    .wrapContentSize()
                    .padding(vertical = 30.dp)
                    .noRippleClickable(onClick = viewHowToScore),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val painter = painterResource(R.drawable.uclfantasy_ic_question_mark_outline_11dp)
                Image(
                    painter = painter,
                    contentDescription = "Info",
                    modifier = Modifier
                        .padding(1.dp)
                        .width(16.dp)
                        .height(16.dp)
                )
                // The spacer puts a 6 dp gap between the 16 dp icon and its label.
                Spacer(Modifier.width(6.dp))
                Text(
                    text = getTranslation(
                        key = "matchesDetPointSystemLabel",
                        fallback = "See how to score points"
                    ),
                    color = theme.colors.neutral.text02,
                    style = theme.typography.XSM
                )
            }
        }
    }
}

/**
 * The preview passes no callbacks, so it relies on their no-op defaults, and taps in it do
 * nothing.
 */
@Preview
@Composable
fun PreviewMatchEvents() {
    // A match with every field left null: no status, no cancel state and no line-ups, so the
    // preview shows the pre-start empty message.
    MatchEvents(
        match = Match(),
        isPost = false,
        uiModels = emptyList()
    )
}
