/*
 * Turns a MatchWrapper into the MatchHeaderUiModel for the match-center header: a date line, the
 * match unit data, key events grouped by kind and team, optional streaming videos and the set of
 * tabs. fromMatchWrapper drives the whole build. It formats the date, splits goals, red cards and
 * missed penalties by team through buildScorerModels, calls getStreamingUiModel, and asks
 * MatchCenterTabsBuilder which tabs to add. buildScorerModels sits in the companion object and
 * uses no instance state. fromMatchWrapper suspends because getStreamingUiModel may query
 * EidosRepository for the teaser video.
 */
package com.bradara.ucl.di.matchcenter

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.bradara.android.core.helper.MatchStates
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.PlayerEventDataModelMinuteComparator
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.android.core.component.data.PlayerEventDataModel
import com.bradara.feature.match.ui.match.center.models.KeyEventsUiModel
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.feature.match.ui.match.center.models.MatchHeaderVideoUiModel
import com.bradara.feature.match.ui.match.center.models.MatchInfoUiModel
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import com.bradara.feature.match.ui.match.center.models.TabUiModel.Tab
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.uel.R
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * Holds no mutable state; every call to fromMatchWrapper or getStreamingUiModel builds its models
 * from the given MatchWrapper and the injected collaborators.
 */
class MatchHeaderUiModelMapper(
    private val application: Application,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val eidosRepository: EidosRepository,
    private val videosOpener: VideosOpener,
    private val matchCenterBuilder: MatchCenterTabsBuilder,
) {

    suspend fun fromMatchWrapper(
        matchWrapper: MatchWrapper, // Maps from this
        tabToSelect: Tab?,
        matchWrapperPosition: Int?,
        preMatchStats: Boolean,
    ): MatchHeaderUiModel {

        // This local shadows the constructor property, so every later use in this method,
        // including the calls to buildScorerModels, gets the application context.
        val application = application.applicationContext
        // date
        val matchDate = matchWrapper.matchDateTime
        val matchDescription = matchWrapper.match.round
        val deviceLocale = LanguageHelper.getLocale()
        // The relative checks run in order, so a date that is today takes the today label before
        // yesterday or tomorrow are tried. Any other date is formatted with the device locale as
        // abbreviated weekday, day number and abbreviated month, using a new SimpleDateFormat on
        // each call.
        val dateTimeText = when {
            DateTimeHelper.isToday(matchDate) ->
                application.getString(R.string.core_lib_match_card_today)
            DateTimeHelper.isYesterday(matchDate) ->
                application.getString(R.string.core_lib_article_time_yesterday)
            DateTimeHelper.isTomorrow(matchDate) ->
                application.getString(R.string.core_lib_match_card_tomorrow)
            else -> SimpleDateFormat(
                "EEE d MMM",
                deviceLocale
            ).format(matchDate)
        }

        // Round and leg are nullable, so either text may be missing while the date text is always
        // set.
        val matchInfoUiModel = MatchInfoUiModel(
            dateTimeText,
            matchDescription?.name,
            matchWrapper.match.legNumber?.name,
        )

        val matchUnitUiModel = matchUnitCompositionMapper.matchWrapperToComposeMatchUnitData(
            matchWrapper
        )

        // scorers + key events
        val scorers = matchWrapper.scorerList
        val homeTeamId = matchWrapper.match.homeTeam.id
        val awayTeamId = matchWrapper.match.awayTeam.id
        val seasonId = matchWrapper.match.seasonYear

        // goal events
        val homeGoalScorers = scorers.filter {
            val isOwnGoal = EventSubTypeModel.OWN_GOAL == it.subType
            (it.teamId == homeTeamId && !isOwnGoal) || (it.teamId == awayTeamId && isOwnGoal)
        }.let { events ->
            buildScorerModels(
                application,
                matchWrapper.match.competitionId,
                seasonId.toString(),
                matchWrapper.id,
                ArrayList(events)
            )
        }

        // This mirrors the home filter. A home player's own goal counts here, and an event whose
        // teamId matches neither team is left out of both lists.
        val awayGoalScorers = scorers.filter {
            val isOwnGoal = EventSubTypeModel.OWN_GOAL == it.subType
            (it.teamId == awayTeamId && !isOwnGoal) || (it.teamId == homeTeamId && isOwnGoal)
        }.let { events ->
            buildScorerModels(
                application,
                matchWrapper.match.competitionId,
                seasonId.toString(),
                matchWrapper.id,
                ArrayList(events)
            )
        }

        // A category with no events on either side becomes null. listOfNotNull below then drops
        // it, so the header shows only kinds that actually happened.
        val goalsKeyEvents = if (homeGoalScorers.isNotEmpty() || awayGoalScorers.isNotEmpty()) {
            KeyEventsUiModel(
                iconResId = R.drawable.ic_event_goal,
                homeTeamScorers = homeGoalScorers,
                awayTeamScorers = awayGoalScorers
            )
        } else {
            null
        }

        // red card events
        val cardsList = matchWrapper.redCardList

        // Red cards are split by team id alone, with no own-goal swap, so each card stays with the
        // player's own side.
        val homeRedCardScorers = cardsList.filter {
            it.teamId == homeTeamId
        }.let { events ->
            buildScorerModels(
                application,
                matchWrapper.match.competitionId,
                seasonId.toString(),
                matchWrapper.id,
                ArrayList(events)
            )
        }

        val awayRedCardScorers = cardsList.filter {
            it.teamId == awayTeamId
        }.let { events ->
            buildScorerModels(
                application,
                matchWrapper.match.competitionId,
                seasonId.toString(),
                matchWrapper.id,
                ArrayList(events)
            )
        }

        val redCardsKeyEvents = if (homeRedCardScorers.isNotEmpty() || awayRedCardScorers.isNotEmpty()) {
            KeyEventsUiModel(
                iconResId = R.drawable.ic_event_red_card,
                homeTeamScorers = homeRedCardScorers,
                awayTeamScorers = awayRedCardScorers
            )
        } else {
            null
        }

        // penalties missed
        val penaltiesMissedList = (matchWrapper.liveScore?.penaltiesMissedEventsList
            ?: matchWrapper.match.penaltiesMissedList)

        val homePenMissedScorers = penaltiesMissedList.filter {
            it.teamId == homeTeamId
        }.let { events ->
            buildScorerModels(
                application,
                matchWrapper.match.competitionId,
                seasonId.toString(),
                matchWrapper.id,
                ArrayList(events)
            )
        }

        val awayPenMissedScorers = penaltiesMissedList.filter {
            it.teamId == awayTeamId
        }.let { events ->
            buildScorerModels(
                application,
                matchWrapper.match.competitionId,
                seasonId.toString(),
                matchWrapper.id,
                ArrayList(events)
            )
        }

        val penaltiesMissedKeyEvents =
            if (homePenMissedScorers.isNotEmpty() || awayPenMissedScorers.isNotEmpty()) {
                KeyEventsUiModel(
                    iconResId = R.drawable.ic_event_penalty_missed,
                    homeTeamScorers = homePenMissedScorers,
                    awayTeamScorers = awayPenMissedScorers
                )
            } else {
                null
            }

        // The order is fixed as goals, then red cards, then missed penalties, so the header always
        // shows present categories in that sequence.
        val keyEvents: List<KeyEventsUiModel> =
            listOfNotNull(
                goalsKeyEvents,
                redCardsKeyEvents,
                penaltiesMissedKeyEvents
            )


        // eidos
        val streaming = getStreamingUiModel(matchWrapper)

        // Tabs are collected in any order and then sorted by Tab ordinal, so the displayed order
        // follows the enum's declaration order, not the order of the calls below. Whether a tab
        // really lands in the list is up to MatchCenterTabsBuilder.
        val tabs = arrayListOf<Tab>().apply {
            // TIMELINE is requested for a finished match, or for a live match only when
            // preMatchStats is true.
            if ((MatchStates.isLive(matchWrapper) && preMatchStats) || MatchStates.isFinished(matchWrapper)) {
                matchCenterBuilder.addTabIfSupported(
                    matchWrapper = matchWrapper,
                    tabList = this,
                    tab = Tab.TIMELINE
                )
            }

            // branches are chosen by the ordinal of the match status
            when (matchWrapper.status.ordinal) {
                // This group of statuses offers OVERVIEW, LINEUPS, STATS and INFO unconditionally.
                // STANDINGS is offered only for a match that belongs to a group.
                0, 2, 3, 4 -> {
                    matchCenterBuilder.addTabIfSupported(
                        matchWrapper = matchWrapper,
                        tabList = this,
                        tab = Tab.OVERVIEW
                    )

                    matchCenterBuilder.addTabIfSupported(
                        matchWrapper = matchWrapper,
                        tabList = this,
                        tab = Tab.LINEUPS
                    )

                    matchCenterBuilder.addTabIfSupported(
                        matchWrapper = matchWrapper,
                        tabList = this,
                        tab = Tab.STATS
                    )

                    if (matchWrapper.match.group != null) {
                        matchCenterBuilder.addTabIfSupported(
                            matchWrapper = matchWrapper,
                            tabList = this,
                            tab = Tab.STANDINGS
                        )
                    }

                    matchCenterBuilder.addTabIfSupported(
                        matchWrapper = matchWrapper,
                        tabList = this,
                        tab = Tab.INFO
                    )
                }

                // This group of statuses never requests STATS. A status ordinal outside both
                // groups requests no tab here, leaving at most TIMELINE.
                1, 5, 6, 7 -> {
                    matchCenterBuilder.addTabIfSupported(
                        matchWrapper = matchWrapper,
                        tabList = this,
                        tab = Tab.OVERVIEW
                    )
                    if (matchWrapper.match.group != null) {
                        matchCenterBuilder.addTabIfSupported(
                            matchWrapper = matchWrapper,
                            tabList = this,
                            tab = Tab.STANDINGS
                        )
                    }

                    matchCenterBuilder.addTabIfSupported(
                        matchWrapper = matchWrapper,
                        tabList = this,
                        tab = Tab.INFO
                    )

                    // In this branch LINEUPS is always offered when it is the requested tab.
                    // Otherwise it needs support, MatchStates.areLineupsOut and no earlier entry.
                    if (Tab.LINEUPS == tabToSelect) {
                        matchCenterBuilder.addTabIfSupported(
                            matchWrapper = matchWrapper,
                            tabList = this,
                            tab = Tab.LINEUPS
                        )
                    } else if (matchCenterBuilder.isTabSupported(
                            matchWrapper = matchWrapper,
                            tab = Tab.LINEUPS
                        ) && MatchStates.areLineupsOut(matchWrapper) && !contains(Tab.LINEUPS)
                    ) {
                        matchCenterBuilder.addTabIfSupported(
                            matchWrapper = matchWrapper,
                            tabList = this,
                            tab = Tab.LINEUPS
                        )
                    }
                }
            }
        }.sortedWith { first, second -> first.ordinal.compareTo(second.ordinal) }

        // Because when is used as an expression over the Tab enum, it must stay exhaustive, so a
        // new Tab constant needs a title branch here before this compiles.
        val tabUiModels = tabs.map { tab ->
            val title = when (tab) {
                Tab.OVERVIEW -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_overview)
                Tab.LINEUPS -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_lineup)
                Tab.STATS -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_stats)
                Tab.INFO -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_match_info)
                Tab.STANDINGS -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_standings)
                Tab.TIMELINE -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_timeline)
            }
            TabUiModel(tab, title)
        }
        // Falls back to the first tab in ordinal order (Overview) when tabToSelect is null or was not added.
        // first() throws NoSuchElementException if no tab was added.
        val selectedTabUiModel = tabUiModels.firstOrNull { it.tab == tabToSelect } ?: tabUiModels.first()

        // matchWrapperPosition is passed through unchanged as bellIconResId.
        return MatchHeaderUiModel(
            matchInfoModel = matchInfoUiModel,
            matchUnitDataModel = matchUnitUiModel,
            matchKeyEvents = keyEvents,
            streamingUiModel = streaming,
            selectedTab = selectedTabUiModel,
            availableTabs = tabUiModels,
            bellIconResId = matchWrapperPosition,
        )
    }

    /**
     * Collects up to two videos: a teaser entry when highlightsVideo is present, then either a
     * YouTube entry or a direct stream entry built from streamUrl. It returns null rather than an
     * empty StreamingUiModel when neither applies.
     */
    suspend fun getStreamingUiModel(matchWrapper: MatchWrapper): StreamingUiModel? {
        val streamUrl = matchWrapper.match.streamUrl
        val matchTeaser = matchWrapper.highlightsVideo
        val eidosAccessRights = matchWrapper.mediaAccessRights
        // Inside with, this is the media asset id. The repository is queried only when an id
        // exists, so a match without access rights causes no load and eidosVideo stays null.
        val eidosVideo = with(eidosAccessRights?.mediaAssetId) {
            if (this == null) {
                null
            } else {
                eidosRepository.loadVideoById(this)
            }
        }

        val displays = ArrayList<MatchHeaderVideoUiModel>()
        // Only URLs containing youtube.com are parsed, and the video id is the v query parameter.
        // For example, a watch URL whose query is v=abc yields abc. If the parameter is absent,
        // youtubeId is null and the URL falls through to the direct stream branch below.
        val youtubeId = if (streamUrl?.contains("youtube.com") == true) {
            try {
                val uri = Uri.parse(streamUrl)
                uri.getQueryParameter("v")
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // The teaser entry depends only on highlightsVideo being non-null. Title, headline and
        // publication date come from the Eidos video and are null when it was not loaded, while
        // the thumbnail always comes from the teaser.
        if (matchTeaser != null) {
            val hlsUrl = eidosAccessRights?.hlsStreamUrl ?: ""
            val mediaAssetId = eidosAccessRights?.mediaAssetId ?: ""

            val video = VideoAsset.Builder(videoId = mediaAssetId).apply {
                this.url = eidosAccessRights?.hlsStreamUrl

            }.build()

            val title = eidosVideo?.data?.title
            val headline = eidosVideo?.data?.headline
            val publicationDate = eidosVideo?.data?.publicationDate

            // The result of isVideoAvailable for this headline and publication date becomes the
            // header's isUnlocked flag.
            val isPaid = videosOpener.isVideoAvailable(headline, publicationDate)

            val videoHeader = VideoHeaderModel(
                streamUrl = hlsUrl,
                videoAsset = video,
                videoTitle = title,
                shouldDisplayTitle = true,
                isUnlocked = isPaid,
                videoThumbnail = matchTeaser.imageUrl
            )
            val uefaVideo = UefaVideoUiModel(videoHeader)
            displays.add(uefaVideo)
        }

        // The YouTube entry takes priority, so at most one of the YouTube and direct stream
        // entries is added. Each one follows any teaser already in the list.
        if (youtubeId != null) {
            // The title joins both teams' international names after a fixed prefix, for example
            // "Match stream - Home Away".
            val matchTitle = "Match stream - ${matchWrapper.match.homeTeam.internationalName} ${matchWrapper.match.awayTeam.internationalName}"
            val yt = YoutubeStreamUiModel(
                videoId = youtubeId,
                videoTitle = matchTitle,
                videoPosition = 0f
            )
            displays.add(yt)
        } else if (streamUrl != null) {
            // The direct stream entry has no title, is marked unlocked, and carries streamUrl both
            // as its stream URL and in its VideoAsset.
            val video = VideoAsset.Builder(videoId = "").apply {
                url = streamUrl
            }.build()
            val videoHeader = VideoHeaderModel(
                streamUrl = streamUrl,
                videoAsset = video,
                videoTitle = null,
                shouldDisplayTitle = false,
                isUnlocked = true,
                videoThumbnail = null
            )
            val uefaVideo = UefaVideoUiModel(videoHeader)
            displays.add(uefaVideo)
        }


        return if (displays.isNotEmpty()) {
            StreamingUiModel(
                videos = displays
            )
        } else {
            null
        }
    }

    companion object {

        /**
         * Sorts playerEvents in place by minute, then builds one entry per player and own-goal
         * status. Each entry's display string holds the player's name followed by all matching
         * minutes. The callers pass a fresh ArrayList, so the sort changes only that copy.
         */
        fun buildScorerModels(
            context: Context,
            competitionId: String,
            seasonId: String,
            matchId: String,
            playerEvents: ArrayList<PlayerEventDataModel>
        ): ArrayList<KeyEventsUiModel.ScorerModel> {
            val scorers = ArrayList<KeyEventsUiModel.ScorerModel>()
            val comparator: Comparator<in PlayerEventDataModel> =
                PlayerEventDataModelMinuteComparator
            Collections.sort(playerEvents, comparator)

            // Each event rescans the whole list, so the work grows with the square of the event
            // count. Because the list is sorted first, entries come out in the order of each
            // player's earliest event.
            for (event in playerEvents) {
                val isOwnGoal = EventSubTypeModel.OWN_GOAL == event.subType
                val playerName = event.playerTeaser.displayNameShort
                // Trimming with the predicate it <= ' ' strips spaces and control characters at
                // both ends, not only ordinary whitespace.
                val playerNameShort = playerName.trim { it <= ' ' }

                val builder = StringBuilder().append(playerNameShort).append(" ")
                // cnt counts the minutes already written, so ", " goes only between entries. An
                // event whose minute text is empty is skipped and does not count.
                var cnt = 0
                for (j in playerEvents) {
                    // Gathers every event of the same player and the same own-goal status
                    // into one minutes string, so regular goals and own goals by one player become
                    // separate entries.
                    if (event.scorerId == j.scorerId &&
                        (isOwnGoal && EventSubTypeModel.OWN_GOAL == j.subType || !isOwnGoal && EventSubTypeModel.OWN_GOAL != j.subType)) {

                        // For example, a player with goals at 12 and 80, the second a penalty,
                        // gets the name, the first minute text, a comma, the second minute text
                        // and the penalty label.
                        val minuteText = MatchWrapperHelper.formatMinute(j.minute, j.injuryTime, false)
                        if (!TextUtils.isEmpty(minuteText)) {
                            if (cnt++ > 0) builder.append(", ")
                            builder.append(minuteText)

                            if (EventSubTypeModel.PENALTY_GOAL == j.subType) {
                                builder.append(" ")
                                builder.append(context.getString(R.string.core_lib_scorer_type_penalty))
                            }

                            // The outer event's own-goal status decides the match, so every event
                            // reaching this point shares it. The own-goal label therefore follows
                            // each minute of an own-goal entry.
                            if (isOwnGoal) {
                                builder.append(" ")
                                builder.append(context.getString(R.string.core_lib_scorer_type_own_goal))
                            }
                        }
                    }
                }
                // competitionId, seasonId and matchId are the same for every event in one call, so
                // all scorers built here share equal detail params.
                val detailParams = PlayerDetailParams(competitionId, seasonId, matchId)
                val scorer = KeyEventsUiModel.ScorerModel(
                    displayString = builder.toString(),
                    playerName = playerNameShort,
                    playerId = event.playerTeaser.id,
                    playerDetailParams = detailParams
                )

                //avoid double add
                if (!scorers.contains(scorer)) {
                    scorers.add(scorer)
                }
            }
            return scorers
        }
    }
}
