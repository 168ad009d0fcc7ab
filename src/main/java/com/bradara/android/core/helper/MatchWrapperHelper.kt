/*
 * Turns match data into the text and card models that the match lists show. getAggregateText
 * builds the line shown with a two-legged tie's score, or with a result decided in extra time or
 * on penalties. It formats scores through formatScore and formatPenaltyScore, and takes labels
 * from a translation service when one is given, falling back to bundled string resources.
 * convertMatchWrapperToMatchItem builds a matches-page item from that text plus the team, score,
 * footer and placement data made by the private helpers. The remaining functions are small
 * formatters for minutes and scores, and in-place sorts of match lists by kick-off time and live
 * state.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.text.TextUtils
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.helper.MatchWrapper.AggregateType
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.android.core.component.data.LegModel
import com.bradara.android.core.component.data.MatchDataModelImpl
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.data.MatchTypeModel
import com.bradara.android.core.component.data.RelatedMatchDataModelImpl
import com.bradara.android.core.component.data.TeamScoreDataModel
import com.bradara.android.core.component.data.TeamScoreDataModelImpl
import com.bradara.android.core.component.data.WinReasonModel
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.component.ui.compose.match.data.BaseMatchUnitTeamData
import com.bradara.android.core.component.ui.compose.match.data.ContentStatus
import com.bradara.android.core.component.ui.compose.match.data.GenericMatchUnitScoreData
import com.bradara.android.core.component.ui.compose.match.data.LineupStatus
import com.bradara.android.core.component.ui.compose.match.data.LiveMatchScoreData
import com.bradara.android.core.component.ui.compose.match.data.MatchTeamData
import com.bradara.android.core.component.ui.compose.match.data.MatchUnitData
import com.bradara.android.core.component.ui.compose.match.data.MatchUnitTeamData
import com.bradara.android.core.component.ui.compose.match.data.NoScoreMatchScoreData
import com.bradara.android.core.component.ui.compose.match.data.PlacementInformation
import com.bradara.android.core.component.ui.compose.match.data.ResultMatchScoreData
import com.bradara.android.core.component.ui.compose.match.data.SuspendedMatchScoreData
import com.bradara.android.core.component.ui.compose.match.data.UnknownTeamData
import com.bradara.android.core.component.ui.compose.match.data.UpcomingMatchScoreData
import com.bradara.android.core.component.ui.compose.match.footer.BaseMatchUnitFooterData
import com.bradara.android.core.component.ui.compose.match.footer.LineupsFooterData
import com.bradara.android.core.component.ui.compose.match.footer.MatchStatusFooterData
import com.bradara.android.core.component.ui.compose.match.header.SeasonMatchHeaderData
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matchesScreen.data.MatchItem
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.uel.R
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * Holds no fields of its own; results depend on the arguments and on shared configuration such as
 * UefaCoreConfiguration and LanguageHelper.locale.
 */
object MatchWrapperHelper {

    @JvmStatic
    fun sortByKickOffTime(matchWrapperList: MutableList<MatchWrapper>) {
        // Sorts in place with the earliest kick-off first; Collections.sort is stable, so matches
        // with equal kick-off times keep their incoming order, and sortForLiveFilter relies on
        // that.
        Collections.sort(matchWrapperList) { o1, o2 -> o1.matchDateTime.compareTo(o2.matchDateTime) }
    }

    /**
     * Builds text only on two paths: a match whose leg number is the second leg, or any other
     * match that doesMatchEndInExtraTime accepts. Every other match returns "", and so does a null
     * wrapper.
     */
    fun getAggregateText(
        matchWrapper: MatchWrapper?,
        aggregateType: AggregateType,
        service: ECLanguageService?,
        context: Context,
    ): String {
        // Stays null unless one of the two branches below creates it; the final resolve turns a
        // null builder into "".
        var stringBuilder: ComposeStringBuilder? = null

        if (matchWrapper == null) {
            return ""
        }

        val matchData: MatchDataModelImpl = matchWrapper.match
        val competitionId = matchData.competitionId
        var aggregate: String? = null
        var aggregateScore: String? = null

        // A null legNumber fails this equality, so such a match falls through to the extra-time
        // check instead.
        if (LegModel.LegNumber.SECOND.asInt == matchData.legNumber?.number) {
            stringBuilder = ComposeStringBuilder()
            // The tie's stored result (reason of win and totals) is read from the related match;
            // when relatedMatch is null, the builder created above stays empty.
            val secondLegData: RelatedMatchDataModelImpl? = matchData.relatedMatch
            if (secondLegData != null) {
                val isTie: Boolean
                // Together, the two cancel checks accept any cancelled match that has a related
                // match, whatever that match's status. A finished or cancelled tie takes its
                // result from the related match's stored reason and totals; a running tie takes it
                // from the live or regular aggregate data in the else branch.
                if (matchWrapper.isFinished() ||
                    cancelledAfterFirstMatchPlayed(matchWrapper) ||
                    cancelledAfterFirstMatchNotPlayed(matchWrapper)
                ) {
                    if (secondLegData.reasonOfWin != null) {
                        val winnerReasonDisplayTextAbbr: String? = secondLegData.reasonOfWinDisplayTextAbbr
                        // Only a DRAW reason marks the tie. The first-leg styles then drop the
                        // reason text and show just the score.
                        val isCompletedTie = WinReasonModel.DRAW == secondLegData.reasonOfWin
                        isTie = isCompletedTie
                        aggregate = winnerReasonDisplayTextAbbr

                        val homeTeamScore: TeamScoreDataModelImpl? = secondLegData.homeTeamScore
                        val awayTeamScore: TeamScoreDataModelImpl? = secondLegData.awayTeamScore
                        if (homeTeamScore != null && awayTeamScore != null) {
                            // Totals are written with the larger first, so home 1 and away 3
                            // become "3-1" whichever side is home.
                            aggregateScore = if (homeTeamScore.total >= awayTeamScore.total) {
                                formatScore(homeTeamScore.total, awayTeamScore.total)
                            } else {
                                formatScore(awayTeamScore.total, homeTeamScore.total)
                            }
                        }
                    } else {
                        // With no stored reason, aggregate and aggregateScore both stay null, so
                        // only the cancelled single-leg message below can still be added.
                        isTie = false
                    }
                } else {
                    // For a tie still being decided, getWinnerReason picks the reason by match
                    // type, and a live score takes precedence over stored data.
                    val winnerReason: WinReasonModel? = getWinnerReason(matchWrapper, matchData)
                    isTie = WinReasonModel.DRAW == winnerReason

                    val homeScore = matchWrapper.homeTeamScore
                    val awayScore = matchWrapper.awayTeamScore
                    if (winnerReason != null) {
                        var winnerText: String? = matchWrapper.reasonOfWinDisplayText
                        // Only the short-with-reason style adds the shoot-out score: reason text
                        // with penalties of 4 and 5 becomes the text followed by " (5-4)". Every
                        // other style keeps the plain text.
                        winnerText =
                            if (WinReasonModel.WIN_ON_PENALTIES == winnerReason &&
                                AggregateType.AGGREGATE_SHORT_WITH_REASON == aggregateType &&
                                winnerText != null
                            ) {
                                // The casts require the wrapper's scores to be
                                // TeamScoreDataModelImpl instances or null; any other
                                // implementation throws ClassCastException here.
                                val penaltyScore = formatPenaltyScore(
                                    homeScore as TeamScoreDataModelImpl?,
                                    awayScore as TeamScoreDataModelImpl?,
                                )
                                if (penaltyScore != null) {
                                    "$winnerText ($penaltyScore)"
                                } else {
                                    winnerText
                                }
                            } else {
                                winnerText
                            }
                        aggregate = winnerText
                    }
                    // Unlike the settled branch, this keeps home-away order and does not put the
                    // larger score first; a null aggregate component makes formatScore return "".
                    if (homeScore != null && awayScore != null) {
                        aggregateScore = formatScore(homeScore.aggregateScore, awayScore.aggregateScore)
                    }
                }

                // An empty reason together with a cancelled related match gives the single-leg
                // fixture message instead of any score, for every aggregateType.
                if (TextUtils.isEmpty(aggregate) &&
                    MatchStatusModel.CANCELED == secondLegData.status
                ) {
                    // Uses the service translation when a service is given and returns non-null,
                    // else the bundled resource; all labels in this object follow the same
                    // fallback.
                    val singleLegFixtureMessage = service?.getTranslation(
                        competitionId,
                        ECStrings.MATCH_VIEW_CARD_SINGLE_LEG_FIXTURE_MESSAGE,
                    ) ?: context.getString(R.string.core_lib_single_leg_fixture_message)
                    stringBuilder.addString(
                        singleLegFixtureMessage,
                    )
                } else if (!aggregateScore.isNullOrEmpty()) {
                    // With aggregateScore "3-1", AGGREGATE_SHORT gives the abbreviation and "
                    // 3-1". The penalties style then appends " - " and the penalties label. The
                    // reason style appends ". " and the reason text when one exists. Any other
                    // type leaves the builder empty.
                    when (aggregateType) {
                        AggregateType.AGGREGATE_SHORT -> {
                            stringBuilder.addString(getAggregateAbbreviation(competitionId, service, context))
                                .addString(" ").addString(aggregateScore)
                        }
                        AggregateType.AGGREGATE_SHORT_WITH_PENALTIES -> {
                            stringBuilder.addString(getAggregateAbbreviation(competitionId, service, context))
                                .addString(" ").addString(aggregateScore).addString(" ").addString("-")
                                .addString(" ")
                                .addString(getPenaltiesLabel(competitionId, service, context))
                        }
                        AggregateType.AGGREGATE_SHORT_WITH_REASON -> {
                            stringBuilder.addString(getAggregateAbbreviation(competitionId, service, context))
                                .addString(" ").addString(aggregateScore)
                            if (!aggregate.isNullOrEmpty()) {
                                stringBuilder.addString(".").addString(" ").addString(aggregate)
                            }
                        }
                        // With a reason text and aggregate "3-1", this gives the first-leg label,
                        // the reason, then "3-1"; a drawn tie skips the reason.
                        AggregateType.FIRST_LEG_SHORT, AggregateType.FIRST_LEG_LONG -> {
                            val firstLegLabel = service?.getTranslation(
                                competitionId,
                                ECStrings.MATCH_VIEW_CARD_FIRST_LEG,
                            ) ?: context.getString(R.string.core_lib_all_matches_first_leg)

                            stringBuilder.addString(firstLegLabel).addString(" ")
                            if (isTie) { // on a tie show only aggregate score on the first leg card
                                stringBuilder.addString(aggregateScore)
                            } else {
                                if (!aggregate.isNullOrEmpty()) {
                                    stringBuilder.addString(aggregate).addString(" ")
                                }
                                stringBuilder.addString(aggregateScore)
                            }
                        }
                        else -> {}
                    }
                }
            }
        } else if (doesMatchEndInExtraTime(matchWrapper)) {
            // Reached for a match that is not a second leg, or that has no leg number, and that
            // finished in extra time or on penalties; the reason text replaces an aggregate.
            stringBuilder = ComposeStringBuilder()
            // As in getWinnerReason, a present live score wins over the match's regular reason and
            // text.
            val winnerReason: WinReasonModel?
            val winnerReasonDisplayText: String?

            winnerReason = if (matchWrapper.liveScore != null) {
                matchWrapper.liveScore!!.winnerReasonModel
            } else {
                matchData.regularWinnerReason
            }

            winnerReasonDisplayText = if (matchWrapper.liveScore != null) {
                matchWrapper.liveScore!!.winnerReasonDisplayText
            } else {
                matchData.regularWinnerReasonDisplayText
            }

            // Both a reason and non-empty display text are required; otherwise the builder stays
            // empty and the result resolves from an empty builder.
            if (winnerReason != null &&
                winnerReasonDisplayText != null &&
                !winnerReasonDisplayText.isEmpty()
            ) {
                when (winnerReason) {
                    // Penalty counts of 3 and 4 give the text followed by " (4-3)", larger count
                    // first. If either side lacks a penalty count, nothing at all is added, not
                    // even the text.
                    WinReasonModel.WIN_ON_PENALTIES -> {
                        val homeScore = matchWrapper.homeTeamScore
                        val awayScore = matchWrapper.awayTeamScore
                        val penaltyScore = formatPenaltyScore(
                            homeScore as TeamScoreDataModelImpl?,
                            awayScore as TeamScoreDataModelImpl?,
                        )

                        penaltyScore?.let {
                            stringBuilder?.addString(winnerReasonDisplayText)?.addString(" (")
                                ?.addString(it)?.addString(")")
                        }
                    }
                    // Extra time adds only the display text. Any other reason adds nothing, even
                    // though doesMatchEndInExtraTime accepted the match on its phase flags.
                    WinReasonModel.WIN_ON_EXTRA_TIME -> stringBuilder?.addString(
                        winnerReasonDisplayText,
                    )
                    else -> {}
                }
            }
        }
        // The builder is resolved against the context; a builder never created gives "".
        return stringBuilder?.resolve(context) ?: ""
    }

    /**
     * A cancelled second leg whose first leg was played to the end.
     */
    private fun cancelledAfterFirstMatchPlayed(matchWrapper: MatchWrapper): Boolean =
        matchWrapper.isCancelled() && MatchStatusModel.FINISHED == matchWrapper.relatedMatch?.status

    /**
     * A cancelled second leg whose first leg was not played to the end either.
     */
    private fun cancelledAfterFirstMatchNotPlayed(matchWrapper: MatchWrapper): Boolean {
        // Returns false without a related match, so a cancelled match with no related match takes
        // neither cancel path in getAggregateText.
        val relatedMatch = matchWrapper.relatedMatch ?: return false
        return matchWrapper.isCancelled() && MatchStatusModel.FINISHED != relatedMatch.status
    }

    /**
     * A finished match decided in extra time or on penalties.
     */
    private fun doesMatchEndInExtraTime(matchWrapper: MatchWrapper): Boolean =
        matchWrapper.isFinished() && (
            matchWrapper.isInExtraTime() || matchWrapper.isInPenaltyPhase() ||
                WinReasonModel.WIN_ON_EXTRA_TIME == matchWrapper.winnerReason ||
                WinReasonModel.WIN_ON_PENALTIES == matchWrapper.winnerReason
            )

    /**
     * First legs use the single-match winner reason and second legs the aggregate one, each
     * preferring the live score. Any other match type yields null, which means no tie flag and no
     * reason text.
     */
    private fun getWinnerReason(
        matchWrapper: MatchWrapper,
        matchData: MatchDataModelImpl,
    ): WinReasonModel? =
        if (MatchTypeModel.FIRST_LEG == matchData.matchType) {
            if (matchWrapper.liveScore != null) {
                matchWrapper.liveScore!!.winnerReasonModel
            } else {
                matchData.regularWinnerReason
            }
        } else if (MatchTypeModel.SECOND_LEG == matchData.matchType) {
            if (matchWrapper.liveScore != null) {
                matchWrapper.liveScore!!.aggregateWinnerReason
            } else {
                matchData.aggregateWinnerReason
            }
        } else {
            null
        }

    /**
     * Returns null for a missing or non-positive minute, and adds injury time only when it is
     * positive. For example, 90 and 3 give "90' +3" with spaces and "90'+3" without, while 45 with
     * injury time 0 gives "45'".
     */
    fun formatMinute(minute: Int?, injuryTime: Int?, hasSpacesBetweenParts: Boolean): String? {
        var res: String? = null
        if (minute != null && minute > 0) {
            val sb = StringBuilder().append(minute).append("'")
            if (injuryTime != null && injuryTime > 0) {
                if (hasSpacesBetweenParts) {
                    sb.append(" ")
                }
                sb.append("+").append(injuryTime)
            }
            res = sb.toString()
        }
        return res
    }

    /**
     * Keeps the argument order, so 2 and 1 give "2-1". Either value null gives "" rather than
     * null, which is why callers test the result with isNullOrEmpty.
     */
    fun formatScore(goals1: Int?, goals2: Int?): String =
        if (goals1 == null || goals2 == null) {
            ""
        } else {
            "$goals1-$goals2"
        }

    /**
     * Null unless both scores and both penalty counts exist. The larger count comes first, so 3
     * and 5 give "5-3".
     */
    fun formatPenaltyScore(
        team1Score: TeamScoreDataModelImpl?,
        team2Score: TeamScoreDataModelImpl?,
    ): String? =
        if (team1Score == null || team2Score == null || team1Score.penalty == null ||
            team2Score.penalty == null
        ) {
            null
        } else if (team1Score.penalty >= team2Score.penalty) {
            formatScore(team1Score.penalty, team2Score.penalty)
        } else {
            formatScore(team2Score.penalty, team1Score.penalty)
        }

    /**
     * The label written before the aggregate score in each aggregate style of getAggregateText.
     */
    fun getAggregateAbbreviation(
        competitionId: String,
        service: ECLanguageService?,
        context: Context,
    ) = service?.getTranslation(
        competitionId,
        ECStrings.MATCH_VIEW_CARD_AGGREGATE_ABBREVIATION,
    ) ?: context.getString(R.string.core_lib_aggregate_abbrevation)

    /**
     * Used both after the aggregate score in the penalties style and as the note below shoot-out
     * rows.
     */
    fun getPenaltiesLabel(
        competitionId: String,
        service: ECLanguageService?,
        context: Context,
    ) = service?.getTranslation(competitionId, ECStrings.MATCH_CARD_PENALITIES)
        ?: context.getString(R.string.core_lib_match_card_penalties)

    /**
     * The competition one of the match's teams is invited in from the match's own competition (the
     * invitedIn entry of that competition's settings), or null when neither team is the invited one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getCompetitionForInvitedIn(context: Context, matchWrapper: MatchWrapper): Competition? {
        // Reads the globally current configuration; the lookup does not use the context argument.
        val configuration = UefaCoreConfiguration.current
        val competition = CompetitionHelper.findCompetitionInMap(matchWrapper.competitionId, configuration.remoteSettingsMap)
        // The invitedIn entry comes from the settings of the match's own competition and may be
        // null, which ends the lookup with null.
        val invitedIn = configuration.rsRepository.getCompetitionSettings(competition).configuration.invitedIn
        // The entry counts only if its teamId equals the home or away team id; the competition it
        // names is then looked up by code and may itself be missing.
        return invitedIn?.takeIf {
            it.teamId == matchWrapper.homeTeam.id || it.teamId == matchWrapper.awayTeam.id
        }?.let { UefaCoreConfiguration.findCompetitionInRemoteSettings(it.competitionCode) }
    }

    /**
     * The minute as [formatMinute] writes it, with spaces between the parts unless told otherwise.
     */
    @JvmStatic
    @JvmOverloads
    fun getMinuteDisplayString(minute: Int?, injuryTime: Int?, hasSpacesBetweenParts: Boolean = true): String? =
        formatMinute(minute, injuryTime, hasSpacesBetweenParts)

    /** The score of the two sides as [formatScore] writes it; "" when a side has none. */
    fun buildScoreString(homeTeamScore: TeamScoreDataModel?, awayTeamScore: TeamScoreDataModel?): String =
        formatScore(homeTeamScore?.score, awayTeamScore?.score)

    /** The aggregate text of [getAggregateText] with the bundled strings (no translation service). */
    @JvmOverloads
    fun buildAggregateString(
        context: Context,
        matchWrapper: MatchWrapper?,
        aggregateType: AggregateType = AggregateType.AGGREGATE_SHORT,
    ): String = getAggregateText(matchWrapper, aggregateType, null, context)

    /** The note under the penalty shoot-out rows: the penalties label of [getPenaltiesLabel]. */
    fun getPenaltiesNoteLabel(competitionId: String, service: ECLanguageService?, context: Context) =
        getPenaltiesLabel(competitionId, service, context)

    /**
     * The name of the group the match is played in, which the match card shows under the score in
     * place of the aggregate; null for a match outside a group.
     */
    @JvmStatic
    fun getMatchGroupHeaderText(matchWrapper: MatchWrapper): String? = matchWrapper.groupTeaser?.displayName

    /** The number of live matches in the list. */
    @JvmStatic
    fun liveMatchCount(matchWrapperList: List<MatchWrapper>?): Int = matchWrapperList?.count { it.isLive() } ?: 0

    /**
     * The matches page's entry of [matchWrapper] on page [pageIndex]: its status, group, round and
     * kick-off, and the match unit the card shows (the teams with their logos as the competition's
     * settings name them, the score or kick-off time, the aggregate as header and the status or
     * lineups as footer). A tap opens the match detail. A match a team plays while invited from
     * another competition looks like that competition and is labelled with its name.
     */
    @JvmStatic
    fun convertMatchWrapperToMatchItem(
        context: Context,
        matchWrapper: MatchWrapper,
        pageIndex: Int,
        settingsHelper: SettingsHelperV2
    ): MatchItem {
        // Status and lineup status are read once, so the item and its placement data agree even if
        // the wrapper changes later.
        val status = matchWrapper.status
        val lineupStatus = matchWrapper.lineupStatus
        // Non-null only when one of the teams here is the invited one; it sets
        // lookLikeCompetitionId and competitionLabel below.
        val invitedIn = getCompetitionForInvitedIn(context, matchWrapper)
        // Always uses the short aggregate style with bundled strings; an empty result leaves the
        // card without a header.
        val aggregateText = getAggregateText(matchWrapper, AggregateType.AGGREGATE_SHORT, null, context)
        val matchUnitData = MatchUnitData(
            matchTeamData = MatchTeamData(
                toMatchUnitTeamData(matchWrapper.homeTeam, true, matchWrapper, settingsHelper),
                toMatchUnitTeamData(matchWrapper.awayTeam, false, matchWrapper, settingsHelper)
            ),
            onMatchClick = {
                UefaCoreConfiguration.get().openers.matchDetailOpener.open(matchWrapper.toMatchDetailOpenerData(false))
            },
            headerData = aggregateText.takeIf { it.isNotEmpty() }?.let { SeasonMatchHeaderData(it) },
            footerData = buildFooterData(context, matchWrapper),
            scoreData = buildScoreData(matchWrapper),
            placementInformation = PlacementInformation(
                contentStatus = when (status) {
                    // For placement, suspended matches count as live; abandoned and cancelled ones
                    // as finished; postponed and unknown ones as upcoming. This when is an
                    // expression, so a new status must get a branch here.
                    MatchStatusModel.LIVE, MatchStatusModel.SUSPENDED -> ContentStatus.LIVE
                    MatchStatusModel.FINISHED, MatchStatusModel.ABANDONED, MatchStatusModel.CANCELED -> ContentStatus.FINISHED
                    MatchStatusModel.UPCOMING, MatchStatusModel.POSTPONED, MatchStatusModel.UNKNOWN -> ContentStatus.UPCOMING
                },
                groupName = getMatchGroupHeaderText(matchWrapper),
                lineupStatus = when (lineupStatus) {
                    LineupStatusModel.AVAILABLE -> LineupStatus.AVAILABLE
                    LineupStatusModel.TACTICAL_AVAILABLE -> LineupStatus.TACTICAL_AVAILABLE
                    // A null lineup status is treated as not available.
                    LineupStatusModel.NOT_AVAILABLE, null -> LineupStatus.NOT_AVAILABLE
                },
                kickoffDate = matchWrapper.matchDateTime
            )
        )
        // roundCompositionName falls back to "" when there is no round or it has no display name.
        return MatchItem(
            id = matchWrapper.id,
            status = status,
            lineupStatus = lineupStatus,
            competitionId = matchWrapper.competitionId,
            lookLikeCompetitionId = invitedIn?.competitionId,
            competitionLabel = invitedIn?.competitionNameForLang(),
            group = matchWrapper.groupTeaser,
            round = matchWrapper.round,
            roundCompositionName = matchWrapper.round?.displayName ?: "",
            date = matchWrapper.matchDateTime,
            pageIndex = pageIndex,
            matchUnitData = matchUnitData
        )
    }

    /**
     * A team not known yet shows its placeholder name; a known one its name and its logos, the
     * medium one first.
     */
    private fun toMatchUnitTeamData(
        team: TeamDataModel,
        isHomeTeam: Boolean,
        matchWrapper: MatchWrapper,
        settingsHelper: SettingsHelperV2
    ): BaseMatchUnitTeamData =
        if (team.isPlaceHolder) {
            // A placeholder team carries only its side and display name, with no logo or country.
            UnknownTeamData(isHomeTeam, team.displayName)
        } else {
            // listOfNotNull drops missing logo URLs, so the list holds zero, one or two entries,
            // with the medium logo first when present.
            MatchUnitTeamData(
                title = team.displayName,
                clubData = ClubLogoDataBuilder.buildDataModel(
                    listOfNotNull(team.mediumLogoUrl, team.logoUrl), team.countryCode, matchWrapper.competitionId, settingsHelper
                ),
                country = team.countryCode,
                isHomeTeam = isHomeTeam,
                displayCountryCode = matchWrapper.shouldDisplayCountryCode()
            )
        }

    /**
     * Upcoming and not-played matches show the kick-off time, live and suspended ones the minute
     * and the score, finished ones the score. A team with a red card is marked.
     */
    private fun buildScoreData(matchWrapper: MatchWrapper): GenericMatchUnitScoreData {
        // Formats the kick-off as 24-hour HH:mm in the app locale, with a new formatter each call.
        // Upcoming, finished and not-played cards use it.
        val kickOffTime = SimpleDateFormat("HH:mm", LanguageHelper.locale).format(matchWrapper.matchDateTime)
        // A missing score counts as 0, so a live match without score data shows 0-0.
        val homeScore = matchWrapper.homeTeamScore?.score ?: 0
        val awayScore = matchWrapper.awayTeamScore?.score ?: 0
        val redCards = matchWrapper.redCardList
        // A side is marked if any card in redCardList has its team id; several cards still give
        // just true.
        val homeRedCard = redCards.any { it.teamId == matchWrapper.homeTeam.id }
        val awayRedCard = redCards.any { it.teamId == matchWrapper.awayTeam.id }
        // Uses the spaced form; "" when there is no positive minute.
        val minute = getMinuteDisplayString(matchWrapper.currentMinute, matchWrapper.injuryTime) ?: ""
        // This when must stay exhaustive over MatchStatusModel. Only the live variant also flags
        // whether a goal display state is set.
        return when (matchWrapper.status) {
            MatchStatusModel.UPCOMING, MatchStatusModel.UNKNOWN -> UpcomingMatchScoreData(kickOffTime)
            MatchStatusModel.LIVE -> LiveMatchScoreData(
                minute,
                homeScore,
                awayScore,
                homeRedCard,
                awayRedCard,
                matchWrapper.goalDisplayState != null
            )
            MatchStatusModel.SUSPENDED -> SuspendedMatchScoreData(minute, homeScore, awayScore, homeRedCard, awayRedCard)
            MatchStatusModel.FINISHED -> ResultMatchScoreData(kickOffTime, homeScore, awayScore, homeRedCard, awayRedCard)
            MatchStatusModel.POSTPONED, MatchStatusModel.CANCELED, MatchStatusModel.ABANDONED -> NoScoreMatchScoreData(kickOffTime)
        }
    }

    /**
     * A match that is not played as planned tells why, a finished one that it is over; an upcoming
     * one with its lineups out offers them. Other matches have no footer.
     */
    private fun buildFooterData(context: Context, matchWrapper: MatchWrapper): BaseMatchUnitFooterData? {
        // Upcoming, live and unknown matches get no status text.
        val statusText = when (matchWrapper.status) {
            MatchStatusModel.POSTPONED -> context.getString(R.string.core_lib_match_card_state_message_postponed)
            MatchStatusModel.CANCELED -> context.getString(R.string.core_lib_match_card_state_message_cancelled)
            MatchStatusModel.ABANDONED -> context.getString(R.string.core_lib_match_card_state_message_abandoned)
            MatchStatusModel.SUSPENDED -> context.getString(R.string.core_lib_match_card_state_message_suspended)
            MatchStatusModel.FINISHED -> context.getString(R.string.core_lib_title_full_time)
            else -> null
        }
        // A status text always wins. The lineups footer appears only for upcoming matches whose
        // lineup status is set and is not NOT_AVAILABLE.
        return when {
            statusText != null -> MatchStatusFooterData(statusText)
            matchWrapper.status == MatchStatusModel.UPCOMING &&
                matchWrapper.lineupStatus != null &&
                matchWrapper.lineupStatus != LineupStatusModel.NOT_AVAILABLE -> LineupsFooterData
            else -> null
        }
    }

    /** Sorts in place for the live filter: live matches first, each part by kick-off time. */
    @JvmStatic
    fun sortForLiveFilter(matchWrapperList: ArrayList<MatchWrapper>) {
        // Two passes: first by kick-off, then a stable sortWith on !isLive. Since false sorts
        // before true, live matches come first, and each group keeps its kick-off order from the
        // first pass.
        sortByKickOffTime(matchWrapperList)
        matchWrapperList.sortWith(compareBy { !it.isLive() })
    }
}
