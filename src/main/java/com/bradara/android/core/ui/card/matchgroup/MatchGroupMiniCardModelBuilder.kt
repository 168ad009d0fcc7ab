/*
 * Turns the sub cards of a match card into a flat list of mini card view models, and derives the
 * navigation arguments that their click handlers pass on. Each builder keeps the order of the sub
 * cards. It first drops any sub card whose team comparison teaser failed to load, unless the debug
 * switch is on, and then picks a mini card by sub card type. Loaded head-to-head, form guide and
 * standings models are wrapped together with a click action. The form guide and standings data
 * models are also converted into the models their views expect. Openers are looked up from the
 * current core configuration, and the lineup, older head-to-head and standings actions look theirs
 * up only when the card is clicked.
 */
package com.bradara.android.core.ui.card.matchgroup

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardLineupViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardMiniNotPlayingViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardStatisticsViewModelImpl
import com.bradara.android.core.component.data.standings.GroupStandingsViewModelImpl
import com.bradara.android.core.component.data.standings.StandingsTeamRowViewModelImpl
import com.bradara.android.core.component.data.standings.toHolder
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.HeadToHeadMiniCardViewModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardFormGuideViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig
import com.bradara.android.core.component.ui.formguide.MatchFormGuideViewModel
import com.bradara.android.core.component.ui.formguide.viewmodel.FormGuideCircleViewModelImpl
import com.bradara.android.core.component.ui.formguide.viewmodel.FormGuideMatchViewModelImpl
import com.bradara.android.core.component.ui.formguide.viewmodel.FormGuideTeamViewModelImpl
import com.bradara.android.core.component.ui.formguide.viewmodel.MatchFormGuideViewModelImpl
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.model.HeadToHeadTeaser
import com.bradara.android.core.rest.model.team.TeamComparisonTeaser
import com.bradara.android.core.tmp.TmpGroupStandingsTeaserWrapper
import com.bradara.android.core.tmp.TmpHeadToHeadTeaserWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.FormGuideTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs
import com.bradara.feature.homefeed.data.legacy.teasers.toTeamDetailArgs
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.features.datacard.data.formguide.model.FormGuideTeamModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.uel.R

/**
 * Maps a match to the navigation arguments of the group detail screen. The season year becomes a
 * string, and the competition phase is null when the match has no round or that round has no
 * phase.
 */
fun MatchWrapper.toMatchGroupDetailsArgs() = MatchGroupDetailsArgs(
    matchId = match.id,
    competitionId = match.competitionId,
    homeTeamArgs = match.homeTeam.toTeamDetailArgs(),
    awayTeamArgs = match.awayTeam.toTeamDetailArgs(),
    seasonYear = match.seasonYear.toString(),
    competitionPhase =
        match.round
            ?.phase
            ?.name,
)

/**
 * Builds the mini cards shown under a match card from the match's sub cards, in their order.
 */
object MatchGroupMiniCardModelBuilder {

    /**
     * Lineup, statistics, head-to-head, form guide, group standings and injuries sub cards become
     * mini card view models. A head-to-head, form guide or standings whose data did not load is
     * left out; injuries without their holder and a failed lineup or statistics load are left out
     * unless [showAllStandings], the debug switch that shows every sub card, is on. Sub cards of
     * other types give no mini card.
     */
    fun buildMiniCards(
        context: Context,
        match: MatchWrapper,
        optSubCards: List<FeedItemTeaser>?,
        showAllStandings: Boolean,
        resources: CoreUiResources
    ): List<Any> {
        // The arguments and the opener are computed once per build and are shared by every click
        // handler created below.
        val args = match.toMatchGroupDetailsArgs()
        val opener = UefaCoreConfiguration.current.openers.matchGroupDetailOpener
        // flatMap is used because one sub card can give zero, one or two mini cards; a null sub
        // card list gives an empty result.
        return optSubCards.orEmpty().flatMap { subCard ->
            val teaser = subCard.teaser
            // This check runs before the type switch, so it drops a failed TeamComparisonTeaser
            // whatever type its sub card has.
            if (!showAllStandings && (teaser as? TeamComparisonTeaser)?.isLoadingFailed == true) {
                return@flatMap emptyList()
            }
            when (subCard.type) {
                FeedItemTeaser.Type.LINEUP -> listOf(lineupMiniCard(context, match, resources))
                FeedItemTeaser.Type.MATCH_STATS -> listOf(
                    MiniCardStatisticsViewModelImpl(
                        context.getString(R.string.match_card_mini_card_stats),
                        resources.minicardStatsImageRes()
                    ) { opener.openGroupDetailsSummary(args) }
                )
                // If the teaser is not a TmpHeadToHeadTeaserWrapper or has no view model yet,
                // listOfNotNull gives an empty list and no card.
                FeedItemTeaser.Type.HEAD_TO_HEAD ->
                    listOfNotNull((teaser as? TmpHeadToHeadTeaserWrapper)?.headToHeadViewModel?.let { headToHead ->
                        HeadToHeadMiniCardViewModel(headToHead, { opener.openGroupDetailsWithTab("HEAD_TO_HEAD", args) })
                    })
                // The loaded form guide model is passed on as well as the view model converted
                // from it, and the card opens the FORM_GUIDE tab.
                FeedItemTeaser.Type.FORM_GUIDE ->
                    listOfNotNull((teaser as? FormGuideTeaser)?.formGuide?.let { formGuide ->
                        MiniCardFormGuideViewModel(formGuide, formGuideViewModel(formGuide), { opener.openGroupDetailsWithTab("FORM_GUIDE", args) })
                    })
                FeedItemTeaser.Type.GROUP_STANDINGS ->
                    listOfNotNull((teaser as? TmpGroupStandingsTeaserWrapper)?.groupStandingsDataModel?.let { standings ->
                        CardViewGroupStandingsMiniModel(standings, groupStandingsViewModel(standings), {
                            // The standings opener is read when the card is clicked, and it opens
                            // the standings of the loaded model's competition, not the match's.
                            UefaCoreConfiguration.current.openers.standingsOpener.openGroupStandings(standings.competitionId)
                        })
                    })
                // Gives the home card first and then the away card. takeIf turns the pair into
                // null when no holder has loaded and the debug switch is off, and orEmpty then
                // makes it an empty list.
                FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS -> (teaser as? InjuriesTeaser)?.let { injuries ->
                    val holder = injuries.injuriesHolder
                    // Both team cards share one click action that opens the INJURIES tab.
                    val onClick = { opener.openGroupDetailsWithTab("INJURIES", args) }
                    // One card per team; without loaded injuries both show every player available.
                    listOf(
                        MiniCardMiniNotPlayingViewModelImpl(injuries.homeTeam, holder?.homeInjuries.orEmpty(), onClick),
                        MiniCardMiniNotPlayingViewModelImpl(injuries.awayTeam, holder?.awayInjuries.orEmpty(), onClick)
                    ).takeIf { holder != null || showAllStandings }
                }.orEmpty()
                else -> emptyList()
            }
        }
    }

    /**
     * The mini cards of a match card of the older feed, whose sub cards are the core teasers:
     * lineup, and head-to-head once its model is loaded. [showAllSubCards], the debug switch, keeps
     * a lineup whose load failed; other sub card types give no mini card.
     */
    fun buildListMiniCardViewModelList(
        context: Context,
        matchWrapper: MatchWrapper,
        subCards: List<com.bradara.android.core.rest.model.feeditem.FeedItemTeaser>,
        showAllSubCards: Boolean,
        uiTheme: CompetitionTheme
    ): List<Any> {
        val args = matchWrapper.toMatchGroupDetailsArgs()
        // mapNotNull keeps at most one mini card per sub card and drops every branch that yields
        // null.
        return subCards.mapNotNull { subCard ->
            val teaser = subCard.teaser
            when {
                // The failure check comes first in the when, so a failed teaser is dropped even
                // when its sub card is a lineup.
                !showAllSubCards && (teaser as? TeamComparisonTeaser)?.isLoadingFailed == true -> null
                subCard.type == com.bradara.android.core.rest.model.feeditem.FeedItemTeaser.Type.LINEUP ->
                    lineupMiniCard(context, matchWrapper, uiTheme.resources)
                // This uses the core package's HeadToHeadMiniCardViewModel, a different class from
                // the one built in buildMiniCards, and wraps the teaser's already built view
                // model.
                subCard.type == com.bradara.android.core.rest.model.feeditem.FeedItemTeaser.Type.HEAD_TO_HEAD ->
                    (teaser as? HeadToHeadTeaser)?.viewModel?.let { headToHead ->
                        com.bradara.android.core.component.ui.card.matchgroup.HeadToHeadMiniCardViewModel(headToHead, {
                            UefaCoreConfiguration.current.openers.matchGroupDetailOpener.openGroupDetailsWithTab("HEAD_TO_HEAD", args)
                        })
                    }
                else -> null
            }
        }
    }

    /**
     * The form guide view's model of a loaded form guide: each team with its logo (one URL for
     * every size) and its past matches, the competition name as the match subtitle.
     */
    private fun formGuideViewModel(formGuide: MatchFormGuideModel): MatchFormGuideViewModel {
        // A null team name becomes an empty string, and the single icon fills all three logo size
        // slots.
        fun team(team: FormGuideTeamModel) =
            FormGuideTeamViewModelImpl(team.teamName.orEmpty(), team.icon, team.icon, team.icon, team.flag)
        // Each past match keeps its scores, date and subtitle, and its result type becomes the
        // form guide circle.
        fun matches(matches: List<FormGuideMatchModel>) = matches.map {
            FormGuideMatchViewModelImpl(
                it.homeTeamName, it.awayTeamName, it.homeScore, it.awayScore, it.date, it.subtitle,
                FormGuideCircleViewModelImpl(it.resultType)
            )
        }
        // The home team and its matches come before the away team and its matches; the form
        // guide's own config is passed through unchanged.
        return MatchFormGuideViewModelImpl(
            formGuide.matchId,
            team(formGuide.homeTeam),
            team(formGuide.awayTeam),
            matches(formGuide.homeTeamMatches),
            matches(formGuide.awayTeamMatches),
            formGuide.config
        )
    }

    /**
     * The standings view's model of loaded group standings: the same group and rows, each stat as
     * a number (0 where it is none).
     */
    private fun groupStandingsViewModel(standings: IGroupStandingsDataModel): GroupStandingsViewModel =
        GroupStandingsViewModelImpl(
            isLive = standings.isLive,
            groupCompetitionId = standings.competitionId,
            groupId = standings.groupId,
            roundId = standings.groupName,
            groupInternationalName = standings.groupTitle,
            groupDisplayName = standings.stageId,
            groupShortName = standings.competitionName,
            standings = ArrayList(standings.lastMatches.map { row ->
                val stats = row.standingStats
                // Each stat string is parsed with toIntOrNull, so "3" gives 3 while a blank or
                // non-numeric value gives 0. The config below keeps only the first favourite team
                // id, or null when the list is empty.
                StandingsTeamRowViewModelImpl(
                    isQualified = row.isQualified,
                    isPlaying = row.isPlaying,
                    favouriteTeamIndicatiorRes = row.favouriteTeamIndicatiorRes,
                    isFavouriteTeam = row.isFavouriteTeam,
                    displayRank = row.displayRank,
                    teamName = row.teamName,
                    teamId = row.teamId,
                    competitionId = row.competitionId,
                    rank = row.rank,
                    win = stats.win.toIntOrNull() ?: 0,
                    played = stats.played.toIntOrNull() ?: 0,
                    draw = stats.draw.toIntOrNull() ?: 0,
                    loose = stats.loose.toIntOrNull() ?: 0,
                    goalsFor = stats.goalsFor.toIntOrNull() ?: 0,
                    goalsAgainst = stats.goalsAgainst.toIntOrNull() ?: 0,
                    goalDifference = stats.goalDifference.toIntOrNull() ?: 0,
                    points = stats.points.toIntOrNull() ?: 0,
                    clubLogoHolder = row.toHolder()
                )
            }),
            config = GroupStandingsViewModelConfig(
                favouriteTeamId = standings.config.favouriteTeamIds.firstOrNull(),
                displayRanking = standings.config.displayRanking,
                enableTeamClickNavigation = standings.config.enableTeamClickNavigation,
                favTeamIndicator = standings.config.favTeamIndicator
            )
        )

    /** The lineup mini card: it opens the match detail on its lineups. */
    private fun lineupMiniCard(context: Context, match: MatchWrapper, resources: CoreUiResources): Any =
        MiniCardLineupViewModelImpl(
            context.getString(R.string.match_card_mini_card_lineup),
            resources.minicardLineupImageRes()
        ) {
            // Opens the match detail screen with goToLineUps set, using the match id, competition
            // and season of the wrapper captured when the card was built.
            UefaCoreConfiguration.current.openers.matchDetailOpener.open(
                MatchDetailOpenerData(match.id, match.competitionId, match.seasonYear, goToLineUps = true)
            )
        }
}
