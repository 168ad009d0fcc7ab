/*
 * Loads matches, match lineups and live scores from the match API and turns the responses into the
 * app's data models. Most match loaders build a MatchQuery and pass it to loadMatches. That call
 * fetches raw matches, splitting the request into chunks when ids are given, and wraps each match
 * as a MatchDataModelImpl and then a MatchWrapper. It then drops duplicates and can enrich the
 * list through ExtraMatchInfoService. The constructor stores itself in the companion's instance,
 * so the companion's loaders that use instance fail until a MatchService has been constructed.
 * Live scores and the lineup-availability check call the API directly and do not need that
 * instance.
 */
package com.bradara.android.core.rest.service

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.match.MatchApi
import com.bradara.android.core.api.match.MatchApiFactory
import com.bradara.android.core.api.match.MatchRepository
import com.bradara.android.core.api.match.filter.EventFilter
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.android.core.component.events.MatchEventDataBuilder
import com.bradara.android.core.component.lineup.LineupUIConfig
import com.bradara.android.core.component.lineup.viewmodel.LineupTeamViewModelImpl
import com.bradara.android.core.component.lineup.viewmodel.LineupViewModelImpl
import com.bradara.android.core.component.ui.lineup.CardEventData
import com.bradara.android.core.component.ui.lineup.GoalEventData
import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.android.core.component.ui.lineup.SubstitutionEventData
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.RoundTeaser
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.android.core.api.match.model.Match
import com.bradara.android.core.api.match.model.PlayerEventsWrapper
import com.bradara.android.core.api.match.model.MatchStatus
import com.bradara.android.core.api.match.model.MatchType
import com.bradara.feature.match.api.model.event.EventSubType
import com.bradara.feature.match.api.model.event.EventType
import com.bradara.android.core.api.match.model.lineup.LineupResponse
import com.bradara.android.core.component.data.LegModel
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.MatchDataModelImpl
import com.bradara.android.core.component.data.MatchPhaseModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.data.MatchWinnerStateModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl
import com.bradara.android.core.component.data.RoundDataModel
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.android.core.component.data.RoundModeTypeModel
import com.bradara.android.core.component.data.TeamScoreDataModelImpl
import com.bradara.android.core.component.data.WinReasonModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Date

/**
 * extraMatchInfoService enriches results in loadMatches and loadMatch, and rsRepository is read
 * only for the badge URL format of club logos on substitution events.
 */
class MatchService constructor(
    val extraMatchInfoService: ExtraMatchInfoService,
    val rsRepository: RSRepository
) {

    init {
        // Each construction overwrites the companion's instance, so the static loaders always use
        // the service built most recently.
        instance = this
    }

    /**
     * Emits the final's matches together with the matches of the round that comes just before the
     * final in competition order. The result comes from one query for the season's tournament
     * matches. If none of the fetched matches belongs to a FINAL round, firstOrError makes the
     * Single fail with NoSuchElementException instead of emitting an empty list.
     */
    fun loadFinalAndSemiFinalMatchesBySeason(
        seasonYear: Int,
        activity: FragmentActivity
    ): Single<List<MatchWrapper>> {
        val builder = MatchQuery.Builder()
        builder.competitionIds = arrayOf(UefaCoreConfiguration.get().competitionId)
        builder.seasonYear = seasonYear.toString()
        builder.matchGroup = "TOURNAMENT"
        builder.order = Order.DESC
        // Only ten matches are requested, in descending order, so the output holds at most ten
        // matches, and a final outside those ten leads to the error above.
        builder.limit(10)
        // Extra match data is loaded here with the error fallback, so a failure in
        // ExtraMatchInfoService still yields the plain matches.
        return builder.build()
            .let { loadMatches(activity, true, it) }
            .flatMap { matchTeasers ->
                Observable.fromIterable(matchTeasers)
                    .filter { it.match.round?.mode == RoundModeModel.FINAL }
                    .firstOrError()
                    .map { it.match.round!! }
                    .flatMap { finalRound ->
                        // keeps the final and the round right before it
                        Observable.fromIterable(matchTeasers)
                            .filter { matchTeaser ->
                                matchTeaser.match.round?.run {
                                    // For example, a final round with orderInCompetition 13 keeps
                                    // every FINAL-mode match plus the matches whose round has
                                    // order 12. Matches with a null round are dropped through the
                                    // ?: false.
                                    mode == RoundModeModel.FINAL || orderInCompetition == finalRound.orderInCompetition - 1
                                } ?: false
                            }
                            .toList()
                    }
            }
    }

    /**
     * Emits every historical final of the configured competition that has a decisive result, one
     * match per final, through the error-tolerant loadMatches path.
     */
    fun loadHistoricalFinalMatches(context: Context): Single<List<MatchWrapper>> {
        val builder = MatchQuery.Builder()
        builder.competitionIds = arrayOf(UefaCoreConfiguration.get().competitionId)
        builder.groupType = "HISTORICAL"
        builder.roundMode = "FINAL"
        return builder.build()
            .let { loadMatches(context, true, it) }
            .flattenAsObservable { it }
            .filter { wrapper ->
                val match = wrapper.match
                // A null round skips the leg check, so such a match is judged only by its
                // finalWinner.
                val round = match.round
                // first legs of two-legged finals and drawn matches are skipped
                if (round != null && RoundModeTypeModel.KNOCK_OUT_TWO_LEGS == round.modeType
                    && LegModel.LegNumber.FIRST.asInt == match.legNumber?.number
                ) {
                    // Example: in a two-legged final, the first leg is dropped here. The second
                    // leg moves on to the draw check below.
                    false
                } else {
                    // A one-leg final or a second leg stays in the list unless finalWinner is
                    // DRAW. A null finalWinner is not equal to DRAW, so that match is kept.
                    MatchWinnerStateModel.DRAW != wrapper.finalWinner
                }
            }
            .toList()
    }

    /**
     * Builds the lineup screen model by zipping the lineup request with an optional event request.
     * The Single fails when the lineup status is NOT_AVAILABLE or null, or when the server reports
     * no lineup. It emits null when either the home team or the away team is missing from the
     * response. teamASideType and teamBSideType are passed on to the team view models and to the
     * badge URL lookup.
     */
    fun loadMatchLineup(
        context: Context,
        matchId: String,
        lineupStatusModel: LineupStatusModel?,
        viewConfig: LineupUIConfig,
        teamASideType: String?,
        teamBSideType: String?
    ): Single<LineupViewModelImpl?> {
        // Events are fetched only when the config shows them. Any failure in this request becomes
        // an empty list, so events can never make the zip below fail. The request uses the API
        // delegate's context, not the context argument.
        val loadEventsOneTimeShot: Single<List<MatchEventData>> = if (viewConfig.showEvents) {
            MatchRepository.loadMatchEvents(
                ApiClient.getInstance().matchDelegate.context,
                matchId,
                EventFilter.LINEUP,
                null
            )
                .flatMap { responses ->
                    responses.mapNotNull {
                        // An event is classified as a substitution, a card, a goal or an own goal.
                        // An own-goal subtype overrides any goal type. For example, type GOAL with
                        // subType OWN counts as an own goal and not as a goal, while subType
                        // PENALTY counts as a goal even when the type is not GOAL.
                        val isSubstitutionEvent = it.type == EventType.SUBSTITUTION
                        val isCardEvent = (it.type == EventType.YELLOW_CARD)
                                || (it.type == EventType.RED_CARD)
                                || (it.type == EventType.RED_YELLOW_CARD)
                        val isOwnGoal = (it.subType == EventSubType.OWN) || (it.subType == EventSubType.OWN_GOAL)
                        val isGoal = !isOwnGoal && ((it.type == EventType.GOAL)
                                || (it.subType == EventSubType.GOAL)
                                || (it.subType == EventSubType.PENALTY)
                                || (it.subType == EventSubType.PENALTY_GOAL))

                        val actor1 = it.primaryActor
                        val actor2 = it.secondaryActor
                        // Branch order decides overlaps: a substitution wins over a card, and a
                        // card wins over a goal. Unmatched types map to null and are removed by
                        // mapNotNull.
                        val subEventData: MatchEventData? = when {
                            isSubstitutionEvent -> {
                                // For a substitution, the primary actor fills the target label and
                                // the secondary actor fills the source label of
                                // SubstitutionEventData.
                                val targetPlayerLabel = MatchEventDataBuilder.toPlayerBaseData(actor1)
                                val sourcePlayerLabel = MatchEventDataBuilder.toPlayerBaseData(actor2)
                                val timelineLabel = MatchEventDataBuilder.formatEventTime(it)
                                val team = actor1?.team
                                // the club logo is only shown when both players belong to the same team
                                val clubViewModel =
                                    if (team == null || team.id != actor2?.team?.id) {
                                        null
                                    } else {
                                        ClubLogoDataBuilder.buildDataModel(
                                            team.bigLogoUrl,
                                            team.mediumLogoUrl,
                                            team.logoUrl,
                                            team.countryCode,
                                            rsRepository.getTeamBadgeUrlFormat(
                                                team.competitionId,
                                                teamASideType,
                                                teamBSideType
                                            )
                                        )
                                    }

                                // Any substitution without both player labels or a non-empty time
                                // label is dropped rather than shown half-filled.
                                if (targetPlayerLabel == null
                                    || sourcePlayerLabel == null
                                    || timelineLabel.isNullOrEmpty()
                                ) {
                                    null
                                } else {
                                    SubstitutionEventData(
                                        it.id,
                                        it.matchId,
                                        targetPlayerLabel,
                                        timelineLabel,
                                        sourcePlayerLabel,
                                        clubViewModel
                                    )
                                }
                            }
                            isCardEvent -> {
                                val cardType = when (it.type) {
                                    EventType.YELLOW_CARD -> CardEventData.Type.YELLOW
                                    EventType.RED_CARD -> CardEventData.Type.RED
                                    EventType.RED_YELLOW_CARD -> CardEventData.Type.RED_YELLOW
                                    else -> null
                                }
                                val labelPlayer = MatchEventDataBuilder.toPlayerBaseData(actor1)
                                val timelineLabel = MatchEventDataBuilder.formatEventTime(it)
                                // A card event is dropped when the player or the time label is
                                // missing.
                                if (cardType == null || labelPlayer == null || timelineLabel.isNullOrEmpty()) {
                                    null
                                } else {
                                    CardEventData(
                                        it.id,
                                        it.matchId,
                                        labelPlayer,
                                        timelineLabel,
                                        cardType
                                    )
                                }
                            }
                            (isGoal || isOwnGoal) -> {
                                // Own goals and regular goals share GoalEventData and differ only
                                // in this type. The primary actor is used as the player in both
                                // cases.
                                val eventType =
                                    if (isOwnGoal)
                                        GoalEventData.Type.OWN_GOAL
                                    else GoalEventData.Type.GOAL

                                val labelPlayer = MatchEventDataBuilder.toPlayerBaseData(actor1)
                                val timelineLabel = MatchEventDataBuilder.formatEventTime(it)
                                if (labelPlayer == null || timelineLabel.isNullOrEmpty()) {
                                    null
                                } else {
                                    GoalEventData(
                                        it.id,
                                        it.matchId,
                                        labelPlayer,
                                        timelineLabel,
                                        eventType
                                    )
                                }
                            }
                            else -> null
                        }
                        subEventData
                    }.let { Single.just(it) }
                }
                .onErrorReturn { emptyList() }
        } else Single.just(emptyList<MatchEventData>())


        // Only AVAILABLE and TACTICAL_AVAILABLE trigger a network request. Because this when is an
        // expression over the enum and null, adding a LineupStatusModel constant requires a branch
        // here.
        val loadLineup: Single<LineupResponse> =
            when (lineupStatusModel) {
                LineupStatusModel.AVAILABLE,
                LineupStatusModel.TACTICAL_AVAILABLE -> matchApi()
                    .getLineup(matchId)
                    .flatMap {
                        // The server's own status is checked as well, so a stale status model that
                        // says AVAILABLE still errors when the response says NOT_AVAILABLE.
                        if (it.lineupStatus == Match.LineupStatus.NOT_AVAILABLE) {
                            Single.error(IllegalStateException("Lineup not available"))
                        } else {
                            Single.just(it)
                        }
                    }
                LineupStatusModel.NOT_AVAILABLE ->
                    Single.error(IllegalStateException("Lineup not available"))
                // A null status fails with a NullPointerException carrying a message, and no
                // request is made.
                null -> Single.error(NullPointerException("lineupStatus is null/unknown"))
            }

        // zip emits only when both sources succeed. Since the event source never errors, only a
        // lineup failure reaches the subscriber.
        return Single.zip(
            loadLineup,
            loadEventsOneTimeShot,
            BiFunction<LineupResponse, List<MatchEventData>, Pair<LineupResponse, List<MatchEventData>>> { lineupResponse, matchEventList ->
                Pair(lineupResponse, matchEventList)
            })
            .map {
                // Each side is built only if the response contains that team. The home and away
                // sides come from viewConfig.
                val lineupViewModels = Pair(
                    it.first.homeTeam?.run {
                        LineupTeamViewModelImpl.fromLineupData(
                            context,
                            matchId,
                            this,
                            viewConfig.homeTeamSide,
                            teamASideType,
                            teamBSideType
                        )
                    },
                    it.first.awayTeam?.run {
                        LineupTeamViewModelImpl.fromLineupData(
                            context,
                            matchId,
                            this,
                            viewConfig.awayTeamSide,
                            teamASideType,
                            teamBSideType
                        )
                    })

                // here it is cleaner to have both ( a and b) lineup teams or none
                if (lineupViewModels.first != null && lineupViewModels.second != null) {

                    // The requireNotNull calls cannot throw here: both teams were just checked,
                    // and reaching this map means the status was AVAILABLE or TACTICAL_AVAILABLE.
                    LineupViewModelImpl(
                        matchId,
                        requireNotNull(lineupStatusModel),
                        requireNotNull(lineupViewModels.first),
                        requireNotNull(lineupViewModels.second),
                        viewConfig.showCoaches,
                        viewConfig,
                        it.second
                    )
                } else {
                    null
                }
            }
    }

    /**
     * Central fetch used by most loaders. It translates the query into API parameters, fetches raw
     * matches and wraps each as MatchDataModelImpl and then MatchWrapper. It removes duplicates by
     * equality and keeps the first occurrence. With withErrorFallback true, it then adds extra
     * match data and falls back to the plain list if that step fails. With false, it skips the
     * extra data step entirely.
     */
    fun loadMatches(
        context: Context,
        withErrorFallback: Boolean,
        matchQuery: MatchQuery
    ): Single<List<MatchWrapper>> {
        // Start and end instants are sent as calendar dates only (pattern yyyy-MM-dd), formatted
        // with the locale from LanguageHelper. A null millis value leaves that filter out.
        val utcStartDate = matchQuery.startDateTimeMillis?.let {
            SimpleDateFormat(
                "yyyy-MM-dd", LanguageHelper.getLocale()
            ).format(Date(it))
        }
        val utcEndDate = matchQuery.endDateTimeMillis?.let {
            SimpleDateFormat(
                "yyyy-MM-dd", LanguageHelper.getLocale()
            ).format(Date(it))
        }

        // Leg 1 maps to FIRST_LEG and leg 2 to SECOND_LEG, and the enum name is sent. Any other
        // number, such as 3, becomes null, so no leg filter is applied.
        val legNumber = matchQuery.leg?.let {
            when (it) {
                1 -> MatchType.FIRST_LEG
                2 -> MatchType.SECOND_LEG
                else -> null
            }
        }?.name

        val matchIds = matchQuery.matchIds
        // With ids, the ids are split into chunks of 30, and each chunk is a request whose limit
        // equals the chunk size. For example, 75 ids give three requests of 30, 30 and 15. At most
        // maxConcurrency requests, 8 by default, run at once. Results are merged in completion
        // order, not id order, and one failed chunk fails the whole Single.
        val fetchMatchesSingle: Single<List<Match>> = when {
            matchIds.isNullOrEmpty() -> {
                // Without ids, a single request is sent. The offset defaults to 0, and the limit
                // falls back to the query's pageSize.
                ApiClient.getInstance().matchDelegate.getMatches(
                    matchQuery.offset ?: 0,
                    matchQuery.limit ?: matchQuery.pageSize,
                    matchQuery.competitionIds,
                    matchQuery.matchdayIds,
                    matchQuery.roundId,
                    legNumber,
                    matchQuery.phases,
                    matchQuery.order?.name,
                    matchQuery.groupId,
                    utcStartDate,
                    utcEndDate,
                    matchQuery.seasonYear,
                    matchQuery.matchStatus?.name,
                    matchQuery.roundType,
                    matchQuery.roundMode,
                    matchQuery.matchGroup,
                    matchIds,
                    matchQuery.groupType,
                    matchQuery.opta,
                    matchQuery.opponentCode,
                    matchQuery.teamIds,
                    matchQuery.round
                )
            }
            else -> {
                // match ids are requested in chunks of MATCH_IDS_BUFFER_SIZE
                Observable.fromIterable(matchIds)
                    .buffer(MATCH_IDS_BUFFER_SIZE)
                    .map { listMatches ->
                        ApiClient.getInstance().matchDelegate.getMatches(
                            matchQuery.offset ?: 0,
                            listMatches.size,
                            matchQuery.competitionIds,
                            matchQuery.matchdayIds,
                            matchQuery.roundId,
                            legNumber,
                            matchQuery.phases,
                            matchQuery.order?.name,
                            matchQuery.groupId,
                            utcStartDate,
                            utcEndDate,
                            matchQuery.seasonYear,
                            matchQuery.matchStatus?.name,
                            matchQuery.roundType,
                            matchQuery.roundMode,
                            matchQuery.matchGroup,
                            listMatches,
                            matchQuery.groupType,
                            matchQuery.opta,
                            matchQuery.opponentCode,
                            matchQuery.teamIds,
                            matchQuery.round
                        ).toObservable()
                    }
                    .flatMap({ requests -> requests }, matchQuery.maxConcurrency ?: MAX_CONCURRENCY)
                    .map { listMatches -> listMatches }
                    .flatMap { Observable.fromIterable(it) }
                    .toList()
            }
        }
        // The distinct step runs after wrapping, so duplicates returned by overlapping chunks
        // collapse only if their MatchWrapper instances are equal.
        return fetchMatchesSingle
            .flattenAsObservable { it }
            .map { MatchDataModelImpl.create(context, it) }
            .map { MatchWrapper.create(context, it) }
            .toList()
            .map { it.distinct() }
            .flatMap { listMatches ->
                if (withErrorFallback) {
                    // The applicationContext cast assumes the application context is an
                    // Application. If the enrichment fails, the unenriched list is emitted instead
                    // of an error.
                    extraMatchInfoService.loadExtraMatchData(context.applicationContext as Application, listMatches)
                        .onErrorReturn { listMatches }
                } else {
                    // No extra data is loaded on this path, so the wrappers carry only what the
                    // match response holds.
                    Single.just(listMatches)
                }
            }
    }

    /**
     * Subscribes immediately and discards the returned Disposable. Errors are wrapped in
     * RepositoryError before they reach the callback, and the call always uses the error-tolerant
     * path.
     */
    fun loadMatches(context: Context, matchQuery: MatchQuery, callback: RepositoryCallback<List<MatchWrapper>>) {
        loadMatches(context, true, matchQuery).subscribe({ listMatches ->
            callback.success(listMatches)
        }, { throwable ->
            callback.failure(RepositoryError(throwable))
        })
    }

    /**
     * A failure while loading extra info is ignored; the match is then emitted without it.
     */
    fun loadMatch(
        context: Context,
        matchId: String
    ): Single<MatchWrapper> {
        // The match is fetched with null as the second getMatch argument. It is then wrapped the
        // same way as in loadMatches, and the extra data step runs on a one-element list.
        return matchApi()
            .getMatch(matchId, null)
            .map { MatchDataModelImpl.create(context, it) }
            .map { MatchWrapper.create(context, it) }
            .flatMap { match ->
                val matches = listOf(match)
                // If the extra data service emits an empty list, firstOrError below fails with
                // NoSuchElementException.
                extraMatchInfoService.loadExtraMatchData(context.applicationContext as Application, matches)
                    .onErrorReturn { matches }
            }
            .flattenAsObservable { it }
            .firstOrError()
    }

    /**
     * The matches of a round (newest first), blocking until loaded. The leg filters only a
     * two-leg knock-out; one-leg rounds ignore it.
     */
    fun getMatchesForRound(context: Context, competitionId: String, round: RoundTeaser, leg: Int?): List<MatchWrapper> {
        // Up to 200 matches of the round are requested, newest first. The cast on the next
        // condition throws ClassCastException when the teaser is not a RoundDataModel.
        val queryBuilder = MatchQuery.Builder().competitionIds(arrayOf(competitionId))
            .roundId(round.id)
            .limit(ROUND_MATCHES_LIMIT)
            .order(Order.DESC)
        // As a RoundDataModel the teaser gives its mode type as a RoundModeTypeModel; its own field
        // holds the API enum.
        if (RoundModeTypeModel.KNOCK_OUT_ONE_LEG != (round as RoundDataModel).modeType && leg != null) {
            // Example: in a two-leg knock-out round with leg 2, only SECOND_LEG matches are
            // requested. A null leg, or a one-leg round, requests all matches of the round.
            queryBuilder.leg(leg)
        }
        // blockingGet blocks the calling thread until the request completes, and it rethrows any
        // error.
        return loadMatches(context, true, queryBuilder.build()).blockingGet()
    }

    /** How many id chunks of a match query are requested at once. */
    val maxConcurrency: Int
        get() = MAX_CONCURRENCY

    /**
     * The static loaders delegate to instance, which is set by MatchService's init. Calling them
     * before any service exists throws UninitializedPropertyAccessException. matchApi,
     * isMatchLineupAvailable and loadLivescore use the API client only.
     */
    companion object {
        /**
         * The service made last (the app makes one); the static loaders below go through it.
         */
        lateinit var instance: MatchService

        /**
         * Same as the instance method of the same signature, run on the most recently constructed
         * service.
         */
        fun loadMatches(context: Context, withErrorFallback: Boolean, matchQuery: MatchQuery): Single<List<MatchWrapper>> =
            instance.loadMatches(context, withErrorFallback, matchQuery)

        fun loadMatch(context: Context, matchId: String): Single<MatchWrapper> =
            instance.loadMatch(context, matchId)

        /**
         * Bypasses instance by taking the service explicitly.
         */
        fun loadMatch(service: MatchService, context: Context, matchId: String): Single<MatchWrapper> =
            service.loadMatch(context, matchId)

        /**
         * Passes null for both side types, so team view models and the badge URL lookup receive no
         * side information.
         */
        fun loadMatchLineup(
            context: Context,
            matchId: String,
            lineupStatusModel: LineupStatusModel?,
            viewConfig: LineupUIConfig
        ): Single<LineupViewModelImpl?> =
            instance.loadMatchLineup(context, matchId, lineupStatusModel, viewConfig, null, null)

        /**
         * Same as the member callback variant, but it lets the caller choose withErrorFallback.
         */
        fun loadMatches(context: Context, withErrorFallback: Boolean, matchQuery: MatchQuery, callback: RepositoryCallback<List<MatchWrapper>>) {
            instance.loadMatches(context, withErrorFallback, matchQuery).subscribe({ listMatches ->
                callback.success(listMatches)
            }, { throwable ->
                callback.failure(RepositoryError(throwable))
            })
        }

        /**
         * The chunk size used when a query lists match ids. It also sets each chunk request's
         * limit.
         */
        private const val MATCH_IDS_BUFFER_SIZE = 30
        /**
         * The default cap on concurrent chunk requests when the query sets no maxConcurrency.
         */
        private const val MAX_CONCURRENCY = 8
        /**
         * The match cap for getMatchesForRound. Rounds with more matches are cut to the newest
         * 200.
         */
        private const val ROUND_MATCHES_LIMIT = 200

        /**
         * A MatchApi is obtained from the factory on each call, using the API delegate's context.
         */
        private fun matchApi(): MatchApi =
            MatchApiFactory.with(ApiClient.getInstance().matchDelegate.context)

        /**
         * Emits whether the server has a lineup for the match (any status but NOT_AVAILABLE).
         */
        @JvmStatic
        fun isMatchLineupAvailable(matchId: String): Single<Boolean> =
            matchApi().getLineup(matchId).map { it.lineupStatus != Match.LineupStatus.NOT_AVAILABLE }

        /**
         * Fetches live scores for the given ids in one request and maps each entry to a
         * LiveScoreDataModel keyed by match id. Null ids are removed before the ids are joined
         * with commas. If the join yields null, an empty string is sent.
         */
        @JvmStatic
        fun loadLivescore(matchIds: ArrayList<String?>): Single<Map<String, LiveScoreDataModel>> {
            return matchApi()
                .getLivescores(matchIds.filterNotNull().toCommaSeparatedCopy() ?: "")
                .flattenAsObservable { it }
                .map { score ->
                    val lineupStatus = score.lineupStatus?.let { LineupStatusModel.map(it) }
                    val minute = score.minute
                    val normalMinute = minute?.normal
                    val injuryMinute = minute?.injury
                    val phase = score.phase?.let { MatchPhaseModel.map(it) }
                    // Every MatchStatus value maps one to one onto MatchStatusModel. The when has
                    // no else, so a new MatchStatus constant must be added here.
                    val matchStatus = when (score.status) {
                        MatchStatus.UPCOMING -> MatchStatusModel.UPCOMING
                        MatchStatus.UNKNOWN -> MatchStatusModel.UNKNOWN
                        MatchStatus.SUSPENDED -> MatchStatusModel.SUSPENDED
                        MatchStatus.POSTPONED -> MatchStatusModel.POSTPONED
                        MatchStatus.LIVE -> MatchStatusModel.LIVE
                        MatchStatus.FINISHED -> MatchStatusModel.FINISHED
                        MatchStatus.CANCELED -> MatchStatusModel.CANCELED
                        MatchStatus.ABANDONED -> MatchStatusModel.ABANDONED
                    }
                    // The home and away scores are both built from the same score object, and both
                    // are null when the entry has no score.
                    val homeScore = score.score?.let { TeamScoreDataModelImpl.createHomeTeamScore(it) }
                    val awayScore = score.score?.let { TeamScoreDataModelImpl.createAwayTeamScore(it) }

                    val winner = score.winner
                    val aggregateWinner = winner?.aggregate
                    val aggregateWinnerTeamId = aggregateWinner?.team?.id
                    // The aggregate result and the single-match result are handled the same way.
                    // Each gives a team id, a mapped reason and a reason text localized from a map
                    // keyed by Language. A missing winner passes null to each mapper.
                    val aggregateWinReason = WinReasonModel.map(aggregateWinner?.reason)
                    val aggregateWinReasonText = LanguageHelper.getLocalized(
                        aggregateWinner?.let {
                            Validator.buildValidEnumMap(it.translations?.reasonText, Language::class.java)
                        }
                    )
                    val matchWinner = winner?.match
                    val matchWinnerTeamId = matchWinner?.team?.id
                    val matchWinReason = WinReasonModel.map(matchWinner?.reason)
                    val matchWinReasonText = LanguageHelper.getLocalized(
                        matchWinner?.let {
                            Validator.buildValidEnumMap(it.translations?.reasonText, Language::class.java)
                        }
                    )

                    // The event lists start empty and stay empty when playerEvents is null.
                    // Entries that PlayerEventDataModelImpl.create turns into null are dropped.
                    var redCards: List<PlayerEventDataModelImpl> = emptyList()
                    var goals: List<PlayerEventDataModelImpl> = emptyList()
                    var penalties: List<PlayerEventDataModelImpl> = emptyList()
                    var missedPenalties: List<PlayerEventDataModelImpl> = emptyList()
                    score.playerEvents?.let { events ->
                        redCards = events.redCards?.mapNotNull { PlayerEventDataModelImpl.create(it) } ?: emptyList()
                        goals = events.scorers?.mapNotNull { PlayerEventDataModelImpl.create(it) } ?: emptyList()
                        penalties = events.penaltyScorers?.mapNotNull { PlayerEventDataModelImpl.create(it) } ?: emptyList()
                        // The penalties list holds every penalty-scorer entry, including misses.
                        // missedPenalties is the subset whose penaltyType is MISS.
                        missedPenalties = events.penaltyScorers
                            ?.filter { it.penaltyType == PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType.MISS }
                            ?.mapNotNull { PlayerEventDataModelImpl.create(it) } ?: emptyList()
                    }

                    // The match winner fills the winner fields and the aggregate winner fills the
                    // aggregate fields, while lineupStatus and phase stay null when missing in the
                    // response.
                    LiveScoreDataModel(
                        id = score.id,
                        hash = score.hash,
                        fultTimeAt = score.fullTimeAt,
                        matchAttendance = score.matchAttendance,
                        lineupStatus = lineupStatus,
                        minute = normalMinute,
                        injuryTime = injuryMinute,
                        phase = phase,
                        status = matchStatus,
                        homeTeamScore = homeScore,
                        awayTeamScore = awayScore,
                        winnerTeamId = matchWinnerTeamId,
                        winnerReasonModel = matchWinReason,
                        winnerReasonDisplayText = matchWinReasonText,
                        aggregateWinnerTeamId = aggregateWinnerTeamId,
                        aggregateWinnerReason = aggregateWinReason,
                        aggregateWinnerReasonDisplayText = aggregateWinReasonText,
                        redCardPlayerEventsList = redCards,
                        scorerPlayerEventsList = goals,
                        penaltyPlayerEventsList = penalties,
                        penaltiesMissedEventsList = missedPenalties
                    )
                }
                .toList()
                // livescores keyed by match id
                .map { list -> list.associateBy { it.id } }
        }
    }
}
