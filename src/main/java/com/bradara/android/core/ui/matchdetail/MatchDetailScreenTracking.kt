/*
 * Builds screen-tracking definitions for the tabs of a match detail screen from one set of match
 * and team values. Every public factory shares the same section, match id, competition lookup and
 * parameter bundle contents. They differ only in page type, inner page subtype and the segment
 * appended to the match path. The nested tab classes wrap these definitions for the older tracking
 * base type, so both tracking types carry identical values.
 */
package com.bradara.android.core.ui.matchdetail

import android.os.Bundle
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition as TabTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.TrackingUtil

object MatchDetailScreenTracking {

    /**
     * Collects the parameters every definition sends: match id, a match name from both team names,
     * status, team ids and a one-entry competition list. Each factory call builds a fresh Bundle,
     * so no two definitions share one.
     */
    private fun createBundle(
        matchId: String,
        matchStatus: String,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String,
        competitionId: String
    ) =
        Bundle().apply {
            putString(TrackingKey.ScreenProperty.MATCH_ID.parameterKey, matchId)
            TrackingUtil.putMatchName(this, homeTeamName, awayTeamName)
            putString(TrackingKey.ScreenProperty.MATCH_STATUS.parameterKey, matchStatus)
            // Home id comes first, and swapping the arguments reverses the order in the tracked
            // list.
            TrackingUtil.putTeamIds(this, listOf(homeTeamId, awayTeamId))
            TrackingUtil.putCompetitionIds(this, listOf(competitionId), false)
        }

    /**
     * Overview tab definition, whose suffix is the bare match path with no segment after it.
     */
    fun createMatchDefinition(
        matchId: String,
        matchStatus: String,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String,
        competitionId: String
    ) =
        ScreenTrackingDefinition(
            pageType = "match",
            innerPageSubType = "current season",
            contentSection2 = "matches",
            contentSection3 = matchId,
            competition = UefaCoreConfiguration.current.competitions[competitionId],
            screenNameSuffix = buildMatchPath(matchId, homeTeamName, awayTeamName),
            extraParameters = createBundle(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId)
        )

    /**
     * Timeline has a factory but no tab class below. Its suffix appends timeline/ to the match
     * path, so for match 123 it ends in match/123--<name>/timeline/.
     */
    fun createTimelineDefinition(
        matchId: String,
        matchStatus: String,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String,
        competitionId: String
    ) =
        ScreenTrackingDefinition(
            pageType = "timeline",
            innerPageSubType = "timeline",
            contentSection2 = "matches",
            contentSection3 = matchId,
            competition = UefaCoreConfiguration.current.competitions[competitionId],
            screenNameSuffix = "${buildMatchPath(matchId, homeTeamName, awayTeamName)}timeline/",
            extraParameters = createBundle(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId)
        )

    /**
     * Standings is the only page with the group standings subtype.
     */
    fun createStandingsDefinition(
        matchId: String,
        matchStatus: String,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String,
        competitionId: String
    ) =
        ScreenTrackingDefinition(
            pageType = "standings",
            innerPageSubType = "group standings",
            contentSection2 = "matches",
            contentSection3 = matchId,
            competition = UefaCoreConfiguration.current.competitions[competitionId],
            screenNameSuffix = "${buildMatchPath(matchId, homeTeamName, awayTeamName)}standings/",
            extraParameters = createBundle(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId)
        )

    /**
     * Page type is stats but the path segment is statistics/, and the inner subtype is match
     * rather than current season.
     */
    fun createStatsDefinition(
        matchId: String,
        matchStatus: String,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String,
        competitionId: String
    ) =
        ScreenTrackingDefinition(
            pageType = "stats",
            innerPageSubType = "match",
            contentSection2 = "matches",
            contentSection3 = matchId,
            competition = UefaCoreConfiguration.current.competitions[competitionId],
            screenNameSuffix = "${buildMatchPath(matchId, homeTeamName, awayTeamName)}statistics/",
            extraParameters = createBundle(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId)
        )

    /**
     * Lineups shares the current season subtype with the overview and info pages.
     */
    fun createLineupsDefinition(
        matchId: String,
        matchStatus: String,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String,
        competitionId: String
    ) =
        ScreenTrackingDefinition(
            pageType = "lineups",
            innerPageSubType = "current season",
            contentSection2 = "matches",
            contentSection3 = matchId,
            competition = UefaCoreConfiguration.current.competitions[competitionId],
            screenNameSuffix = "${buildMatchPath(matchId, homeTeamName, awayTeamName)}lineups/",
            extraParameters = createBundle(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId)
        )

    /**
     * Info tab definition, whose page type and path segment are both matchinfo.
     */
    fun createMatchInfoDefinition(
        matchId: String,
        matchStatus: String,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String,
        competitionId: String
    ) =
        ScreenTrackingDefinition(
            pageType = "matchinfo",
            innerPageSubType = "current season",
            contentSection2 = "matches",
            contentSection3 = matchId,
            competition = UefaCoreConfiguration.current.competitions[competitionId],
            screenNameSuffix = "${buildMatchPath(matchId, homeTeamName, awayTeamName)}matchinfo/",
            extraParameters = createBundle(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId)
        )

    /**
     * The match detail tabs in the form the legacy pager hands on, each built from its factory above.
     */
    abstract class MatchTab(private val definition: ScreenTrackingDefinition) : TabTrackingDefinition(
        definition.pageType,
        definition.innerPageSubType,
        definition.contentSection2,
        definition.contentSection3,
        competition = definition.competition
    ) {
        // Holds the very Bundle object built for the definition, so a change to it shows through
        // both.
        override val extraParameters: Bundle? = definition.extraParameters

        // The legacy base asks for the suffix through a method, so this forwards the stored
        // string.
        override fun getScreenNameSuffix(): String = definition.screenNameSuffix
    }

    /**
     * Each tab computes its definition once, while it is constructed, so a later change in match
     * status is only tracked by a newly created tab.
     */
    class Overview(matchId: String, matchStatus: String, homeTeamId: String, homeTeamName: String, awayTeamId: String, awayTeamName: String, competitionId: String) :
        MatchTab(createMatchDefinition(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId))

    class Lineups(matchId: String, matchStatus: String, homeTeamId: String, homeTeamName: String, awayTeamId: String, awayTeamName: String, competitionId: String) :
        MatchTab(createLineupsDefinition(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId))

    class Statistics(matchId: String, matchStatus: String, homeTeamId: String, homeTeamName: String, awayTeamId: String, awayTeamName: String, competitionId: String) :
        MatchTab(createStatsDefinition(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId))

    class Standings(matchId: String, matchStatus: String, homeTeamId: String, homeTeamName: String, awayTeamId: String, awayTeamName: String, competitionId: String) :
        MatchTab(createStandingsDefinition(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId))

    /**
     * Info tab; the timeline definition has no tab counterpart.
     */
    class Info(matchId: String, matchStatus: String, homeTeamId: String, homeTeamName: String, awayTeamId: String, awayTeamName: String, competitionId: String) :
        MatchTab(createMatchInfoDefinition(matchId, matchStatus, homeTeamId, homeTeamName, awayTeamId, awayTeamName, competitionId))

    /**
     * Produces the shared path prefix: for match 123 it gives match/123--, then the name
     * TrackingNamingHelper builds from both team names with -vs- between them, then a closing
     * slash that the tab segments are appended after.
     */
    private fun buildMatchPath(matchId: String, homeTeamName: String, awayTeamName: String): String =
        "match/$matchId--${TrackingNamingHelper.buildMatchName(homeTeamName, awayTeamName, "-vs-")}/"
}
