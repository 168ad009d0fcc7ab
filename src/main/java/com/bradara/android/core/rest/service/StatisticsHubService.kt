/*
 * Builds RxJava Singles that fetch competition statistics through the CompStatsApiFactory client
 * and turn them into card and row view models for a statistics hub and for historical screens.
 * Each loader sends one request per statistic. The request carries a competition id, a season, a
 * phase name and a set holding a single stat type name. The loader then maps the returned entries
 * into rows and the rows into a card. The ranking-card loaders wrap each card in a ResponseWrapper
 * and replace any error with ResponseWrapper(null), so the combining methods (Single.zip,
 * loadHubGroups) can drop a failed card without failing the screen. The top performer and detail
 * loaders let errors reach the caller. The shared helpers order, displayValue and statisticTitle
 * keep the sort direction, value text and titles the same everywhere, and the object holds no
 * mutable state.
 */
package com.bradara.android.core.rest.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bradara.android.core.api.compstats.CompStatsApiFactory
import com.bradara.android.core.api.compstats.model.CompetitionStatistic
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.service.mapper.StatisticsMapper
import com.bradara.android.core.ui.card.statistics.datahelper.StatisitcsCardTitleInfo
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsImpl
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardImpl
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemRowImpl
import com.bradara.feature.stats.player.api.models.Player
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.stats.common.models.Actor
import com.bradara.feature.stats.common.models.Type
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfigBuilder
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardListener
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardImpl
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewModel
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewModel
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewModelImpl
import com.bradara.android.core.ui.component.rows.player.PlayerRowViewModelImpl
import com.bradara.android.core.ui.statistics.detail.view.implementation.TeamStatisticsItemViewModelImpl
import com.bradara.feature.stats.common.models.PlayerStatsTypeGroup
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.math.roundToInt

/**
 * A singleton, so every loader reads its competition and season from UefaCoreConfiguration at call
 * time rather than from fields.
 */
object StatisticsHubService : BaseService() {

    /**
     * All-time statistics: most titles, top by goals for and top by matches played.
     */
    fun loadHistoricalAllTimeStatistics(context: Context, info: StatisitcsCardTitleInfo,
                                        playersConfig: StatisticsInnerCardConfig?, teamConfig: StatisticsInnerCardConfig?): Single<ResponseWrapper<*>>
    {
        // One API client serves the titles ranking built here; the two player rankings create
        // their own inside loadPlayerRankingsForType.
        val compstatsApi = CompStatsApiFactory.with(context)

        // Most titles
        val mostTitles = run {
            // TITLE_WIN drives three things: the single stat type requested, the value read back
            // from each entry, and the title lookup in info.values by its enum name.
            val statType = Statistic.Type.TITLE_WIN

            val statTypes = HashSet<String>()
            statTypes.add(statType.statType.name)

            // The competition comes from the switcher competition of the core configuration, not
            // from a parameter, so this card always follows the currently switched competition.
            val competitionId: String = UefaCoreConfiguration.get()
                    .switcherCompetition.competitionId

            // The one-element list joined with "," yields just the competition id, e.g.
            // listOf("1").joinToString(",") is "1".
            val teamStatistics = compstatsApi.getTeamStatistics(
                    listOf(competitionId).joinToString(","),
                    3,
                    0,
                    "TEAM",
                    "DESC", null, null, statTypes)

            // take(3) caps the ranking at three rows whatever the response holds. If info.values
            // has no title for TITLE_WIN, the mapper returns null. RxJava 2 turns that into an
            // error, and onErrorReturnItem below maps the error to ResponseWrapper(null).
            val rank = teamStatistics.flattenAsObservable { teamStatistics -> teamStatistics }
                    .take(3)
                    .toList()
                    .map { teamStatistics: List<TeamStatistic> ->
                        val s = info.values.get(statType.name) ?: return@map null

                        val entries = arrayListOf<StatisticsItemRowImpl>()
                        for (i: TeamStatistic in teamStatistics) {

                            // Every entry must carry a team. An entry without one throws inside
                            // map, and the whole titles card becomes ResponseWrapper(null).
                            val team = i.team!!
                            // The float value is rounded for display, e.g. 4.0 titles shows as "4"
                            // and 2.5 as "3".
                            val statisticValue = StatisticsMapper.getStatisticValue(i.statistics, statType)

                            // The final argument 4 is passed to the row factory the same way by
                            // every ranking row in this object.
                            val item = StatisticsItemRowImpl.create(team.displayName, statisticValue.roundToInt().toString(), team.logoUrl, teamConfig, 4)
                            entries.add(item)
                        }

                        // A null teamConfig leaves both the click listener and the card type null.
                        // A config without a card type falls back to CardType.NONE.
                        StatisticsItemCardImpl.create(
                                entries,
                                s,
                                teamConfig?.ctaClickListener,
                                true,
                                statType,
                                teamConfig?.let { it.cardType ?: StatisticsInnerCardConfig.CardType.NONE }
                        )
                    }
                    .map<ResponseWrapper<*>>(::ResponseWrapper)
                    .onErrorReturnItem(ResponseWrapper(null))

            rank
        }

        // Top goals for
        val topGoals = loadPlayerRankingsForType(context, null, Statistic.Type.GOALS_FOR, info, playersConfig)

        // Most matches played
        val topMatches = loadPlayerRankingsForType(context, null, Statistic.Type.MATCHES_PLAYED, info, playersConfig)

        // zip waits for all three sources. Each one already maps its errors to
        // ResponseWrapper(null), so one failing card does not fail the zip, and flattenResults
        // receives the three wrappers in the order titles, goals, matches.
        val compressedResults = Single.zip(mostTitles, topGoals, topMatches) { wrapper1, wrapper2, wrapper3 ->
            BaseService.flattenResults(wrapper1, wrapper2, wrapper3)
        }

        // Every flattened item is cast to StatisticsItemCardViewModel. An item of another type
        // throws ClassCastException, which the final onErrorReturnItem turns into
        // ResponseWrapper(null).
        return compressedResults
                .toObservable()
                .flatMapIterable { withTeamTitles -> withTeamTitles }
                .map { it as StatisticsItemCardViewModel }
                .toList()
                .map { it?.toList() ?: emptyList() }
                .map { StatisticsImpl(info.title, it) }
                .map<ResponseWrapper<*>> {
                    // An empty section is reported as ResponseWrapper(null) rather than as a
                    // titled section with no cards, so callers only need a null check.
                    if (it.items.isNotEmpty()) ResponseWrapper(it)
                    else ResponseWrapper(null)
                }
                .onErrorReturnItem(ResponseWrapper(null))
    }

    /**
     * Statistics of a single season: season stats, top by goals for and top by matches played.
     */
    fun loadHistoricalSeasonInNumbersStatistics(activity: FragmentActivity, seasonYear: String, info: StatisitcsCardTitleInfo, config: StatisticsInnerCardConfig?): Single<ResponseWrapper<*>>
    {
        // Takes the activity as the Context for the API client, and the season year is passed
        // through to both the competition and the player requests.
        val compstatsApi = CompStatsApiFactory.with(activity)

        // Season Stats
        // - Goals Scored
        // - Avg per Match
        // - Matches Played
        val seasonStats = compstatsApi
                .getCompetitionStatistics(UefaCoreConfiguration.get()
                        .switcherCompetition.competitionId,
                        null,
                        seasonYear,
                        Type.values()
                                .filter { it.actors.contains(Actor.TEAM) }
                                .map { type: Type -> type.name }
                                .toList()
                )
                .map { statistics: List<CompetitionStatistic> ->
                    statistics.map { s: CompetitionStatistic ->

                        val entries = ArrayList<StatisticsItemRowImpl>()
                        // The three row labels must be present in info.extras under these keys. A
                        // missing key throws inside map, and onErrorReturnItem replaces the whole
                        // season list with an empty list.
                        entries.add(StatisticsItemRowImpl.create(
                                info.extras["KEY_GOALS_SCORED"]!!,
                                StatisticsMapper.getStatisticValue(s.statistics, Statistic.Type.GOALS_SCORED).roundToInt().toString(),
                                null, null, 28))
                        entries.add(StatisticsItemRowImpl.create(info.extras["KEY_AVG_PER_MATCH"]!!, "1337", null, null, 28))
                        entries.add(StatisticsItemRowImpl.create(info.extras["KEY_MATCHES_PLAYED"]!!, "7331", null, null, 28))

                        // The season card has no click listener, no statistic type and no card
                        // type, and its title comes from info.values under KEY_SEASON_STATS, which
                        // may be null.
                        StatisticsItemCardImpl.create(
                                entries,
                                info.values["KEY_SEASON_STATS"],
                                null,
                                false,
                                null,
                                null
                        )
                    }
                }
                .onErrorReturnItem(emptyList())

        // Top goals for
        val topTeamGoalStats = loadPlayerRankingsForType(activity, seasonYear, Statistic.Type.GOALS_FOR, info, config)

        // Most matches played
        val topTeamMatchStats = loadPlayerRankingsForType(activity, seasonYear, Statistic.Type.MATCHES_PLAYED, info, config)

        // The combiner flattens the three results into one untyped list, and the cast below turns
        // that list into cards.
        val zip = Single.zip(seasonStats, topTeamGoalStats, topTeamMatchStats) { basic, topGoalScorers, topMatchScorers ->
            val allStats = ArrayList<Any>()

            // Only results wrapped in a ResponseWrapper are collected
            for (i in arrayOf(basic, topGoalScorers, topMatchScorers)) {
                if (i !is ResponseWrapper<*>) continue
                // A wrapper without data is skipped, so a ranking that failed and became
                // ResponseWrapper(null) leaves no gap or null card.
                val listImp = i.data ?: continue
                // Wrapped Throwables are dropped as well, so an error carried as data never
                // reaches the cast to StatisticsItemCardViewModel.
                if (listImp is Throwable) continue

                // List data contributes each non-null element, and any other data is added as a
                // single card.
                if (listImp is List<*>) {
                    allStats.addAll(listImp.filterNotNull())
                } else {
                    allStats.add(listImp)
                }
            }

            allStats
        }

        // Same tail as the all-time loader: cast each item, build the titled section, and turn an
        // empty section or any error into ResponseWrapper(null).
        return zip
                .toObservable()
                .flatMapIterable { someList -> someList }
                .map { it as StatisticsItemCardViewModel }
                .toList()
                .map { it?.toList() ?: emptyList() }
                .map { StatisticsImpl(info.title, it) }
                .map<ResponseWrapper<*>> {
                    if (it.items.isNotEmpty()) ResponseWrapper(it)
                    else ResponseWrapper(null)
                }
                .onErrorReturnItem(ResponseWrapper(null))
    }

    /**
     * Builds one top-three card for a statistic in the switcher competition. seasonYear is passed
     * as given, null from the all-time loader and a year from the season loader. config must be
     * non-null: the config!! below throws inside map, and that error comes back as
     * ResponseWrapper(null).
     */
    fun loadPlayerRankingsForType(context: Context, seasonYear: String?, type: Statistic.Type, info: StatisitcsCardTitleInfo, config: StatisticsInnerCardConfig?): Single<ResponseWrapper<*>> {
        // The request filter uses the API stat type behind the app's Statistic.Type, while the
        // value lookup and the title key use the Statistic.Type itself.
        val statType = type.statType

        val compstatsApi = CompStatsApiFactory.with(context)
        val statTypes = HashSet<String>()
        statTypes.add(statType.name)

        return compstatsApi.getPlayerStatistics(
                arrayOf(UefaCoreConfiguration.get()
                        .switcherCompetition.competitionId),
                3,
                0,
                "PLAYER,TEAM",
                "DESC", null, seasonYear, statTypes, null)
                .flattenAsObservable { playerStatistics -> playerStatistics }
                .take(3)
                .toList()
                .map { playerStatistics: List<PlayerStatistic> ->
                    val entries = arrayListOf<StatisticsItemRowImpl>()
                    // Entries are turned into rows in response order, which the DESC ordering
                    // argument makes the ranking order.
                    for (i: PlayerStatistic in playerStatistics) {
                        // A missing player still yields a row, with an empty name and no image.
                        val player: Player? = i.player
                        var imgUrl: String? = player?.imageUrl
                        // Falls back to building the image URL from the fallbackImageUrl format, e.g.
                        // "%s.jpg" with playerId "250" gives "250.jpg"; an empty or missing format
                        // leaves imgUrl null.
                        if (imgUrl.isNullOrEmpty()) {
                            imgUrl = player?.let { config?.fallbackImageUrl?.takeIf { it.isNotEmpty() }?.let { playerFormat -> String.format(playerFormat, it.id) } }
                        }

                        // The value is rounded to a whole number even for percentage types. Only
                        // the hub loaders append a percent sign, through displayValue.
                        val statisticValue = StatisticsMapper.getStatisticValue(i.statistics, type)
                        val item = StatisticsItemRowImpl.create(i.player?.localizedName ?: "", statisticValue.roundToInt().toString(), imgUrl, config, 4)
                        entries.add(item)
                    }

                    // The card title is looked up in info.values by the enum name, e.g.
                    // "GOALS_FOR", and is null when no title is given.
                    StatisticsItemCardImpl.create(
                            entries,
                            info.values.get(type.name),
                            config!!.ctaClickListener,
                            true,
                            type,
                            config.cardType ?: StatisticsInnerCardConfig.CardType.NONE
                    )
                }
                .map<ResponseWrapper<*>>(::ResponseWrapper)
                .onErrorReturnItem(ResponseWrapper(null))
    }

    /**
     * The top performer card of the players: for each top performer type, the player leading the
     * competition in the phase this season. A type without a leader is left out of the card.
     */
    fun loadTopPlayersStatistics(context: Context, competitionId: String, phase: CompetitionPhaseModel, trackingScreen: String?): Single<TopPerformerCardImpl> {
        // Builds one item per top performer player type, each showing the single competition
        // leader for that type in the current season and the given phase.
        val compstatsApi = CompStatsApiFactory.with(context)
        // Uses the configured current season, so the card always shows the ongoing season rather
        // than a chosen one.
        val seasonYear = UefaCoreConfiguration.get().currentSeason
        // concatMapMaybe sends the requests one after another and keeps the items in the order of
        // topPerformerPlayersTypes. firstElement completes empty when a type has no entries, so
        // that type drops out. A request error is not caught and fails the whole card.
        return Observable.fromIterable(Statistic.Type.topPerformerPlayersTypes)
                .concatMapMaybe { type ->
                    compstatsApi.getPlayerStatistics(arrayOf(competitionId), 1, 0, "PLAYER,TEAM", order(type),
                            StatsCompetitionPhase.get(phase)?.name, seasonYear, hashSetOf(type.statType.name), null)
                            .flattenAsObservable { playerStatistics -> playerStatistics }
                            .firstElement()
                            .map { leader ->
                                TopPerformerItemViewModelImpl(
                                        displayValue(StatisticsMapper.getStatisticValue(leader.statistics, type), type),
                                        Statistic.Type.isPercentageType(type),
                                        type,
                                        statisticTitle(context, type.topTitleStringRes),
                                        leader.player?.localizedName ?: "",
                                        leader.player?.imageUrl,
                                        phase,
                                        TopPerformerCardViewModel.CardType.PLAYER
                                ) as TopPerformerItemViewModel
                            }
                }
                .toList()
                .map { items -> TopPerformerCardImpl(TopPerformerCardViewModel.CardType.PLAYER, phase, items, trackingScreen) }
    }

    /**
     * The top performer card of the clubs, built like [loadTopPlayersStatistics] from the team
     * top performer types.
     */
    fun loadTopClubsStatistics(context: Context, competitionId: String, phase: CompetitionPhaseModel, trackingScreen: String?): Single<TopPerformerCardImpl> {
        // Mirrors loadTopPlayersStatistics for clubs: one leader per team top performer type,
        // shown with the team display name and logo, and no error handling.
        val compstatsApi = CompStatsApiFactory.with(context)
        // The same current-season rule as the player card applies, so both overview cards always
        // cover one season.
        val seasonYear = UefaCoreConfiguration.get().currentSeason
        // The team types are walked in list order. Each request asks for one entry sorted by the
        // type's own direction, so for a less-is-better type the leader is the lowest value.
        return Observable.fromIterable(Statistic.Type.topPerformerTeamsTypes)
                .concatMapMaybe { type ->
                    compstatsApi.getTeamStatistics(competitionId, 1, 0, "TEAM", order(type),
                            StatsCompetitionPhase.get(phase)?.name, seasonYear, hashSetOf(type.statType.name))
                            .flattenAsObservable { teamStatistics -> teamStatistics }
                            .firstElement()
                            .map { leader ->
                                TopPerformerItemViewModelImpl(
                                        displayValue(StatisticsMapper.getStatisticValue(leader.statistics, type), type),
                                        Statistic.Type.isPercentageType(type),
                                        type,
                                        statisticTitle(context, type.topTitleStringRes),
                                        leader.team?.displayName ?: "",
                                        leader.team?.logoUrl,
                                        phase,
                                        TopPerformerCardViewModel.CardType.CLUB
                                ) as TopPerformerItemViewModel
                            }
                }
                .toList()
                .map { items -> TopPerformerCardImpl(TopPerformerCardViewModel.CardType.CLUB, phase, items, trackingScreen) }
    }

    /**
     * The overview tab of the hub: the players' top performer card, then the clubs' one.
     */
    fun loadHubOverview(context: Context, phase: CompetitionPhaseModel, competitionId: String,
                        trackingScreen: ScreenTrackingDefinition?): Single<List<TopPerformerCardImpl>> {
        // The screen name is resolved once and handed to both cards, so the players and clubs
        // cards report the same tracking screen.
        val trackingScreenName = trackingScreen?.screenName(context)
        // zip returns the players card first, then the clubs card, and an error in either one
        // fails the whole overview.
        return Single.zip(
                loadTopPlayersStatistics(context, competitionId, phase, trackingScreenName),
                loadTopClubsStatistics(context, competitionId, phase, trackingScreenName)
        ) { players, clubs -> listOf(players, clubs) }
    }

    /**
     * The players tab of the hub: one card carousel per player stats group, each card the top three
     * players of one statistic. Statistics the app has no title for, and groups left without
     * cards, are not shown.
     */
    fun loadHubPlayer(activity: FragmentActivity, trackingScreen: ScreenTrackingDefinition?, phase: CompetitionPhaseModel,
                      listener: StatisticsInnerCardListener): Single<List<Any>> {
        // One config is built and shared by every card of the tab, so all cards use the same
        // listener, fallback image format and CardType.PLAYER.
        val config = StatisticsInnerCardConfigBuilder.getDefaultForPlayer(activity)
                .setCTAClickListener(listener)
                .setCardType(StatisticsInnerCardConfig.CardType.PLAYER)
                .build()
        // The group order here is the order of the carousels on screen, and each group title is
        // resolved from its string resource up front.
        val groups = listOf(PlayerStatsTypeGroup.Attacking, PlayerStatsTypeGroup.Distribution, PlayerStatsTypeGroup.Defending,
                PlayerStatsTypeGroup.Goalkeeping, PlayerStatsTypeGroup.Diciplinary)
                .map { activity.getString(it.titleResId) to it.types }
        // Each statistic of a group becomes one call to loadPlayersCard, run in sequence by
        // loadHubGroups.
        return loadHubGroups(groups) { type -> loadPlayersCard(activity, phase, type, config) }
    }

    /**
     * The clubs tab of the hub, built like [loadHubPlayer] from the team stats groups.
     */
    fun loadHubClub(activity: FragmentActivity, trackingScreen: ScreenTrackingDefinition?, phase: CompetitionPhaseModel,
                    listener: StatisticsInnerCardListener): Single<List<Any>> {
        // Same as the player tab but with the team defaults and CardType.TEAM, shared by all club
        // cards.
        val config = StatisticsInnerCardConfigBuilder.getDefaultForTeam(activity)
                .setCTAClickListener(listener)
                .setCardType(StatisticsInnerCardConfig.CardType.TEAM)
                .build()
        // The clubs tab has one group more than the players tab, Key, and it is listed first.
        val groups = listOf(TeamStatsTypeGroup.Key, TeamStatsTypeGroup.Attacking, TeamStatsTypeGroup.Distribution,
                TeamStatsTypeGroup.Defending, TeamStatsTypeGroup.Goalkeeping, TeamStatsTypeGroup.Disciplinary)
                .map { activity.getString(it.titleResId) to it.types }
        // Club cards come from loadClubsCard, which shows team logos instead of player images.
        return loadHubGroups(groups) { type -> loadClubsCard(activity, phase, type, config) }
    }

    /**
     * The full ranking of the players in one statistic, as player rows with the value.
     */
    fun loadPlayerDetailStatistics(context: Context, type: Statistic.Type, phase: CompetitionPhaseModel): Single<List<Any>> =
            CompStatsApiFactory.with(context)
                    .getPlayerStatistics(arrayOf(UefaCoreConfiguration.get().switcherCompetition.competitionId), DETAIL_LIMIT, 0,
                            "PLAYER,TEAM", order(type), StatsCompetitionPhase.get(phase)?.name,
                            UefaCoreConfiguration.get().currentSeason, hashSetOf(type.statType.name), null)
                    .map { playerStatistics ->
                        playerStatistics.map { i ->
                            PlayerRowViewModelImpl.create(
                                    i.playerId,
                                    i.player?.localizedName ?: "",
                                    i.team?.let { team -> LanguageHelper.getLocalized(team.displayNameMap) ?: team.internationalName },
                                    i.player?.imageUrl,
                                    displayValue(StatisticsMapper.getStatisticValue(i.statistics, type), type)
                            )
                        }
                    }

    /**
     * The full ranking of the clubs in one statistic, as team rows with logo and value.
     */
    fun loadTeamDetailStatistics(context: Context, type: Statistic.Type, phase: CompetitionPhaseModel): Single<List<Any>> {
        // The season is read once so the request and every TeamLogoHolderImpl use the same year.
        val seasonYear = UefaCoreConfiguration.get().currentSeason
        // Requests up to DETAIL_LIMIT teams in the statistic's sort order, and the rows keep the
        // response order. Errors are not caught here.
        return CompStatsApiFactory.with(context)
                .getTeamStatistics(UefaCoreConfiguration.get().switcherCompetition.competitionId, DETAIL_LIMIT, 0, "TEAM",
                        order(type), StatsCompetitionPhase.get(phase)?.name, seasonYear, hashSetOf(type.statType.name))
                .map { teamStatistics ->
                    teamStatistics.map { i ->
                        TeamStatisticsItemViewModelImpl.create(
                                i.team?.displayName ?: "",
                                TeamLogoHolderImpl(i.team?.logoUrl, i.team?.mediumLogoUrl, i.team?.bigLogoUrl, i.team?.countryCode, seasonYear, i.teamId),
                                displayValue(StatisticsMapper.getStatisticValue(i.statistics, type), type)
                        )
                    }
                }
    }

    /**
     * Statistics of a group the app has no titled type for are skipped; a group whose cards all
     * fail or come back empty is left out.
     */
    private fun loadHubGroups(
            groups: List<Pair<String, List<Type>>>,
            loadCard: (Statistic.Type) -> Single<ResponseWrapper<*>>,
    ): Single<List<Any>> =
            Observable.fromIterable(groups)
                    .concatMapSingle { (title, statTypes) ->
                        Observable.fromIterable(statTypes.mapNotNull { Statistic.Type.getByStatType(it) }
                                .filter { it.titleStringRes != -1 }
                                .distinct())
                                .concatMapSingle(loadCard)
                                .toList()
                                .map { wrappers -> StatisticsImpl(title, wrappers.mapNotNull { it.data as? StatisticsItemCardViewModel }) }
                    }
                    .filter { it.items.isNotEmpty() }
                    .toList()
                    .map { it.toList<Any>() }

    /**
     * Builds the top-three card for one player statistic in the current season and phase. The
     * image falls back to the config's format filled with the player id, e.g. "%s.png" with id "7"
     * gives "7.png". A failed request becomes ResponseWrapper(null), which loadHubGroups drops.
     */
    private fun loadPlayersCard(context: Context, phase: CompetitionPhaseModel, type: Statistic.Type,
                                config: StatisticsInnerCardConfig): Single<ResponseWrapper<*>> =
            CompStatsApiFactory.with(context)
                    .getPlayerStatistics(arrayOf(UefaCoreConfiguration.get().switcherCompetition.competitionId), 3, 0,
                            "PLAYER,TEAM", order(type), StatsCompetitionPhase.get(phase)?.name,
                            UefaCoreConfiguration.get().currentSeason, hashSetOf(type.statType.name), null)
                    .map { playerStatistics ->
                        val rows = playerStatistics.take(3).map { i ->
                            val imgUrl = i.player?.imageUrl?.takeIf { it.isNotEmpty() }
                                    ?: i.player?.let { player -> config.fallbackImageUrl?.takeIf { it.isNotEmpty() }?.let { String.format(it, player.id) } }
                            // Values go through displayValue, so percentage types show a sign,
                            // e.g. 61.7 shows as "62%".
                            StatisticsItemRowImpl.create(i.player?.localizedName ?: "",
                                    displayValue(StatisticsMapper.getStatisticValue(i.statistics, type), type), imgUrl, config, 4)
                        }
                        // A type without a title resource gets an empty title, though
                        // loadHubGroups only passes titled types.
                        StatisticsItemCardImpl.create(rows, statisticTitle(context, type.titleStringRes), config.ctaClickListener,
                                true, type, config.cardType)
                    }
                    .map<ResponseWrapper<*>>(::ResponseWrapper)
                    .onErrorReturnItem(ResponseWrapper(null))

    /**
     * The club counterpart of loadPlayersCard. Rows use the team display name and small logo, with
     * no image fallback.
     */
    private fun loadClubsCard(context: Context, phase: CompetitionPhaseModel, type: Statistic.Type,
                              config: StatisticsInnerCardConfig): Single<ResponseWrapper<*>> =
            CompStatsApiFactory.with(context)
                    .getTeamStatistics(UefaCoreConfiguration.get().switcherCompetition.competitionId, 3, 0, "TEAM",
                            order(type), StatsCompetitionPhase.get(phase)?.name,
                            UefaCoreConfiguration.get().currentSeason, hashSetOf(type.statType.name))
                    .map { teamStatistics ->
                        val rows = teamStatistics.take(3).map { i ->
                            StatisticsItemRowImpl.create(i.team?.displayName ?: "",
                                    displayValue(StatisticsMapper.getStatisticValue(i.statistics, type), type), i.team?.logoUrl, config, 4)
                        }
                        // The card carries the type, so a tap on the card's call to action can
                        // identify which statistic's detail to open.
                        StatisticsItemCardImpl.create(rows, statisticTitle(context, type.titleStringRes), config.ctaClickListener,
                                true, type, config.cardType)
                    }
                    .map<ResponseWrapper<*>>(::ResponseWrapper)
                    .onErrorReturnItem(ResponseWrapper(null))

    /** Ascending for the statistics where less is better, e.g. goals conceded. */
    private fun order(type: Statistic.Type) =
            if (type.sortType == Statistic.SortType.ASCENDING) "ASC" else "DESC"

    /** Percentages carry their sign; other values are rounded to whole numbers. */
    private fun displayValue(value: Float, type: Statistic.Type): String =
            if (Statistic.Type.isPercentageType(type)) "${value.roundToInt()}%" else value.roundToInt().toString()

    /**
     * -1 marks a statistic without a title resource and yields "". Any other value must be a valid
     * string resource, or getString throws.
     */
    private fun statisticTitle(context: Context, stringRes: Int): String =
            if (stringRes != -1) context.getString(stringRes) else ""

    /**
     * Caps the detail rankings at fifty entries, while hub cards request three and top performer
     * cards request one.
     */
    private const val DETAIL_LIMIT = 50
}
