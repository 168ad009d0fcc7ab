/*
 * Assembles the card lists of the history screens as RxJava streams. Each tab method starts
 * several independent requests (sponsor bar, seasons, videos, matches, statistics, standings), and
 * most of them turn a failure into a ResponseWrapper holding null so the other cards still load.
 * The streams are joined with Single.zip, or with a concat for the decade filter, in the order the
 * cards appear, and then flattened by flattenResults into one list. Most tabs then pass that list
 * to withSrpBanner together with the banner from getSrpBanner and a per-tab number. The helper
 * loaders and builders get this service itself as an argument.
 */
package com.bradara.android.core.history.service

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.compstats.CompStatsApi
import com.bradara.android.core.api.compstats.CompStatsApiFactory
import com.bradara.android.core.api.delegates.RoundsDelegate
import com.bradara.android.core.api.rounds.RoundsRepository
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.component.lineup.LineupUIConfig
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.history.provider.EidosHistoryContentProvider
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.model.photo.PhotoGallery
import com.bradara.android.core.rest.service.BaseService
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.service.StatisticsService
import com.bradara.android.core.ui.card.statistics.datahelper.StatisitcsCardTitleInfo
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfigBuilder
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModelImpl
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.core.utils.toCommaSeparatedString
import com.bradara.feature.stats.common.models.Type
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.uel.R
import dagger.hilt.android.qualifiers.ApplicationContext
import com.bradara.feature.standings.data.repository.StandingsRepository
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn

/**
 * The repositories are injected by Hilt. The standings repository is wrapped in dagger Lazy, so
 * its instance is only created when get() is first called on it.
 */
class HistoryService @Inject constructor(
    @ApplicationContext private val context: Context,
    val rsRepository: RSRepository,
    val eidosRepository: EidosRepository,
    val matchService: MatchService,
    val historyContentProvider: EidosHistoryContentProvider,
    val standingsRepository: Lazy<StandingsRepository>
) : BaseService() {

    /**
     * Sorts the season's matches in loadSeasonHubMatchesTab, and so decides their final order
     * there.
     */
    val comparator = HistoryMatchComparator()

    /**
     * Gives null when the settings hold no HISTORY sponsor config, or when that config has no
     * sponsorBarConfig. Otherwise it copies the title, logo, tracking name and the two colours
     * into a new view model on each call.
     */
    fun getSponsorBarViewModel(): SponsorBarViewModelImpl? {
        // The name is written out in full because the imported CoreContent is a different type
        // from the settings model's CoreContent.
        return SettingsHelper.get().getSponsorConfigForType(context, com.bradara.android.core.api.settings.model.CoreContent.Type.HISTORY)
            ?.sponsorBarConfig
            ?.let { sponsorBarConfig ->
                SponsorBarViewModelImpl(
                    sponsorBarConfig.title,
                    sponsorBarConfig.logoUrl,
                    sponsorBarConfig.trackingName,
                    sponsorBarConfig.titleColor,
                    sponsorBarConfig.backgroundColor
                )
            }
    }

    /**
     * Reads the remote-settings sponsor config for HISTORY and the current competition. The early
     * return inside let produces the banner, and the final return gives null when no config
     * exists.
     */
    fun getSrpBanner(): HistorySrpBannerImpl? {

        val type = CoreContent.Type.HISTORY
        // The banner is always the fixed BANNER size and carries the current competition code. Its
        // fifth argument is always null.
        rsRepository.getSponsorConfig(type, UefaCoreConfiguration.current.competitionId, null)
            ?.let { bannerConfig: BannerConfigDataModel ->
                return HistorySrpBannerImpl(
                    AdBannerModel(
                        AppAdSize.BANNER,
                        bannerConfig.adUnitId,
                        bannerConfig.firstbannerTargetingPos,
                        UefaCoreConfiguration.current.competition.competitionCode,
                        null,
                        bannerConfig.trackingName,
                        bannerConfig.context
                    )
                )
            }
        return null
    }


    /**
     * Turns the season's best-memories videos into view models wrapped in a ResponseWrapper. The
     * return type is a star projection, so callers that zip it cast the value back to
     * ResponseWrapper<*>.
     */
    fun loadBestMemories(
        season: Int,
        activity: FragmentActivity
    ): SingleOnErrorReturn<*> {
        val memories = historyContentProvider.loadBestMemoriesVideos(season, activity)
            .map { it.toBestMemoriesViewModels() }
            .map { ResponseWrapper(it) }
        // A null value supplier makes this operator emit the given fallback on any error. A failed
        // request therefore yields ResponseWrapper(null), just like onErrorReturnItem.
        return SingleOnErrorReturn(memories, null, ResponseWrapper(null))
    }

    /**
     * Emits the sponsor bar of the history section.
     */
    fun createTrigger(): SingleCreate<ResponseWrapper<SponsorBarViewModelImpl?>> =
        SingleCreate<ResponseWrapper<SponsorBarViewModelImpl?>> { emitter ->
            emitter.onSuccess(ResponseWrapper(getSponsorBarViewModel()))
        }

    /**
     * Builds the hub overview tab from six streams in this order: sponsor bar, season picker,
     * editors' pick video, popular matches, classic games and all-time statistics. The banner
     * number passed here is 3. The statistics stream has no error fallback of its own, so its
     * failure fails the whole tab.
     */
    fun loadHubOverviewTab(context: Context): Single<List<Any?>> {

        // Create stats spec for the most titles card.
        val statsSpecTitles = StatisitcsCardTitleInfo(
            context.getString(R.string.core_History_AllStats_Title)
        ).apply {
            // Each addTitle links a statistic type to the label of its card. These three types
            // give the titles, top scorers and appearances cards.
            addTitle(
                Statistic.Type.TITLE_WIN,
                context.getString(R.string.core_History_AllStats_MostTitles)
            )
            addTitle(
                Statistic.Type.GOALS_FOR,
                context.getString(R.string.core_History_AllStatsPlayer_TopGoalscorers)
            )
            addTitle(
                Statistic.Type.MATCHES_PLAYED,
                context.getString(R.string.core_History_AllStatsPlayer_MostAppearances)
            )
        }

        // Generate player specific logo config for all players.
        val logoMetadataPlayer = StatisticsInnerCardConfigBuilder().apply {
            // Player cards get a player placeholder image and a circular logo shape.
            placeholder = AppCompatResources.getDrawable(context, R.drawable.placeholder_player)
            logoShape = StatisticsInnerCardConfigBuilder.LogoShape.CIRCLE
            imageUrlPattern = "https://images.example/players/history/%s.jpg"
        }.build()

        // Generate competition specific logo config.
        val logoMetadataCompetition = StatisticsInnerCardConfigBuilder().apply {
            // The competition card uses a fixed trophy drawable instead of a URL pattern.
            logo = AppCompatResources.getDrawable(context, R.drawable.history_stats_trophy_id)
        }.build()

        // Sponsor bar at the top of the tab.
        val lazyStatsCardSeason = createTrigger()

        // Create season picker card stream.
        val singleSeasonPicker = matchService.loadHistoricalFinalMatches(context)
            .map { seasons -> seasons.toSeasonYearCardViewModels() }
            .map { seasons -> ResponseWrapper(seasons) }
            .onErrorReturnItem(ResponseWrapper(null))

        // Create editors pick video stream.
        val singleEditorsPickedVideo = historyContentProvider.loadEditorsPick(context)
            .map { data -> data.toVideoCardViewModel(context) }
            .map { ResponseWrapper(it) }
            .onErrorReturnItem(ResponseWrapper(null))

        // Create popular matches stream.
        val viewUsage = HistoryPopularMatchesViewModel.ViewUsage.POPULAR_MATCHES
        // Each popular-matches result goes through PopularMatchesLoader, which is invoked as a
        // function. If the returned value is not the expected Single, the cast fails inside
        // flatMap, becomes an error, and falls back to ResponseWrapper(null).
        val singlePopularMatchHubReference = historyContentProvider.loadPopularMatches(context)
            .flatMap { popularMatches ->
                PopularMatchesLoader(this, context, viewUsage)(popularMatches) as Single<HistoryPopularMatchesViewModel>
            }
            .map { data -> ResponseWrapper(data) }
            .onErrorReturnItem(ResponseWrapper(null))

        // The call-to-action label is read once and passed to every classic game card.
        val exploreVideosCta = context.getString(R.string.core_History_ExploreVideos_CTA)
        val singleClassicsGameHubReference =
            historyContentProvider.loadClassicGames(context).map { data ->
                data.toClassicsGameCardViewModels(exploreVideosCta)
            }.map { data -> ResponseWrapper(data) }
                .onErrorReturnItem(ResponseWrapper(null))


        // All-time statistics cards.
        val singleStatistics = StatisticsHubService.loadHistoricalAllTimeStatistics(
            context,
            statsSpecTitles,
            logoMetadataPlayer,
            logoMetadataCompetition
        )

        // Combine all cards of the tab.
        return Single.zip(
            lazyStatsCardSeason,
            singleSeasonPicker,
            singleEditorsPickedVideo,
            singlePopularMatchHubReference,
            singleClassicsGameHubReference,
            singleStatistics
        ) { sponsorBar, seasons, editorsPick, popularMatches, classicGames, statistics ->
            flattenResults(sponsorBar, seasons, editorsPick, popularMatches, classicGames, statistics)
        }.map { items -> items.withSrpBanner(getSrpBanner(), 3) }
    }

    /**
     * The same historical finals request feeds the season picker here, but through the overload of
     * toSeasonYearCardViewModels that takes the activity. The banner number is again 3.
     */
    fun loadHubAllSeasonsTab(activity: FragmentActivity): Single<List<Any?>> {
        val lazyYearCard = createTrigger()
        val singleSeasonPicker = matchService.loadHistoricalFinalMatches(activity)
            .map { seasons -> seasons.toSeasonYearCardViewModels(activity) }
            .map { ResponseWrapper(it) }
            .onErrorReturnItem(ResponseWrapper(null))
        return Single.zip(lazyYearCard, singleSeasonPicker) { sponsorBar, seasons ->
            flattenResults(sponsorBar, seasons)
        }.map { items -> items.withSrpBanner(getSrpBanner(), 3) }
    }

    /**
     * The winners tab lists teams ranked by titles won in the current competition. The banner
     * number passed is 5.
     */
    fun loadHubWinnersTab(activity: FragmentActivity): Single<List<Any?>> {
        // Sponsor bar at the top of the tab.
        val lazyYearCard = createTrigger()

        // Fetch the teams ranked by titles won and wrap them as a mappable model.
        val type = Type.title_win
        // There is a single competition id, so its comma-separated form is just that id. If that
        // form is null, an empty string is sent instead.
        val competitionIds = listOf(UefaCoreConfiguration.current.competitionId)
        val api: CompStatsApi = CompStatsApiFactory.with(activity)
        // Asks for at most 100 teams starting at offset 0, grouped by team and sorted descending.
        // The statistics set is restricted to the single title_win name.
        val singleWinningTeams = api.getTeamStatistics(
            competitionIds.toCommaSeparatedString() ?: "",
            100,
            0,
            "TEAM",
            "DESC",
            null,
            null,
            setOf(type.name)
        )
            .map { teams -> teams.toWinnerViewModels() }
            .map { ResponseWrapper(it) }
            .onErrorReturnItem(ResponseWrapper(null))

        // Combine all cards of the tab.
        return Single.zip(lazyYearCard, singleWinningTeams) { sponsorBar, winners ->
            flattenResults(sponsorBar, winners)
        }.map { items -> items.withSrpBanner(getSrpBanner(), 5) }
    }

    /**
     * Maps every season's final to a final view model. A failed request leaves only the sponsor
     * bar in the list before the banner is added.
     */
    fun loadHubFinalsTab(activity: FragmentActivity): Single<List<Any?>> {
        // Sponsor bar at the top of the tab.
        val lazyYearCard = createTrigger()

        // Fetch the finals of all seasons.
        val singleFinals = matchService.loadHistoricalFinalMatches(activity)
            .map { seasons -> seasons.toFinalViewModels() }
            .map { data -> ResponseWrapper(data) }
            .onErrorReturnItem(ResponseWrapper(null))

        // Combine all cards of the tab.
        return Single.zip(lazyYearCard, singleFinals) { sponsorBar, finals ->
            flattenResults(sponsorBar, finals)
        }.map { items -> items.withSrpBanner(getSrpBanner(), 5) }
    }

    /**
     * The videos tab has a featured list plus three category carousels. No SRP banner is added to
     * this tab's list.
     */
    fun loadHubVideosTab(activity: FragmentActivity): Single<List<Any?>> {
        // Sponsor bar at the top of the tab.
        val lazyYearCard = createTrigger()

        val featuredTitle = activity.getString(R.string.History_FeaturedVideos_Title)
        // A null subtype loads the featured set. addHeader is given the featured title for it.
        val singleFeaturedVideos = historyContentProvider.loadVideosBySeasonsAndSubType(null)
            .map { response -> response.toVideoCardViewModels() }
            .map { videos -> videos.addHeader(featuredTitle) }
            .map { data -> ResponseWrapper(data) }
            .onErrorReturnItem(ResponseWrapper(null))

        // Fetch the videos of each category with their header.
        val classicsTitle = activity.getString(R.string.History_ClassicsVideos_Title)
        // Each category is chosen by its subtype string and shaped by VideoCarouselTransformer
        // with its own title. The zip casts these results to ResponseWrapper<*>, so any other
        // emitted type makes the tab fail with a ClassCastException.
        val singleClassicVideos = historyContentProvider.loadVideosBySeasonsAndSubType("Classics")
            .compose(VideoCarouselTransformer(classicsTitle))

        val finalsTitle = activity.getString(R.string.History_FinalsVideos_Title)
        val singleFinalVideos = historyContentProvider.loadVideosBySeasonsAndSubType("Finals")
            .compose(VideoCarouselTransformer(finalsTitle))

        val legendsTitle = activity.getString(R.string.History_LegendsVideos_Title)
        val singleLegendVideos = historyContentProvider.loadVideosBySeasonsAndSubType("Legends")
            .compose(VideoCarouselTransformer(legendsTitle))


        // Combine all cards of the tab.
        return Single.zip(
            lazyYearCard,
            singleFeaturedVideos,
            singleClassicVideos,
            singleFinalVideos,
            singleLegendVideos
        ) { sponsorBar, featuredVideos, classicVideos, finalVideos, legendVideos ->
            flattenResults(sponsorBar, featuredVideos, classicVideos as ResponseWrapper<*>, finalVideos as ResponseWrapper<*>, legendVideos as ResponseWrapper<*>)
        }
    }

    /**
     * Loads the participants of the season's rounds and hands them to SeasonHubClubsTabBuilder.
     * The season number becomes the season id string, so 2019 becomes "2019".
     */
    fun loadSeasonHubClubsTab(season: Int, competitionId: String): SingleMap<*, *> {
        val client = ApiClient.getInstance()
        val seasonId = season.toString()
        // The rounds request uses the context held by the shared API client's rounds delegate, not
        // a caller-supplied one.
        val roundsDelegate: RoundsDelegate = client.roundsDelegate
        val rounds = RoundsRepository.loadRoundParticipants(roundsDelegate.context, competitionId, seasonId, null)
        // On error the builder receives an empty list instead of the failure, so the tab still
        // builds.
        val roundsOrEmpty = SingleOnErrorReturn(rounds, null, emptyList())
        // The SRP banner is read when the rounds arrive, not when this method runs.
        return SingleMap(roundsOrEmpty) { seasonRounds -> SeasonHubClubsTabBuilder(this)(seasonRounds) }
    }

    /**
     * The header info is flat-mapped into SeasonHubGalleryLoader. There is no error fallback, so a
     * failure in either step reaches the subscriber.
     */
    fun loadSeasonHubHeaderInfo(season: Int, activity: FragmentActivity): Single<PhotoGallery> {
        return SingleFlatMap(historyContentProvider.loadSeasonHubHeaderInfo(season, activity)) { seasonInfo ->
            SeasonHubGalleryLoader(this)(seasonInfo)
        }
    }

    /**
     * Returns an Observable holding one list: best memories, then the season's matches, then the
     * sponsor bar. Note that the sponsor bar comes last here, unlike in the hub tabs.
     */
    fun loadSeasonHubMatchesTab(season: Int, activity: FragmentActivity): Observable<List<Any?>> {
        val singleBestMemories = loadBestMemories(season, activity)

        // All matches of the season, newest first.
        val builder = MatchQuery.Builder()
        // The query asks for the current competition's matches in the given season, in descending
        // order.
        builder.seasonYear = season.toString()
        builder.competitionIds = arrayOf(UefaCoreConfiguration.current.competitionId)
        builder.order = Order.DESC
        val query = builder.build()
        // The matches are flattened and re-sorted with the comparator, so the comparator decides
        // the final order, not the query's DESC. An empty season yields an empty sorted list.
        val singleSeasonMatches = matchService.loadMatches(activity, true, query)
            .map { matches -> matches.toHistoryMatchViewModels() }
            .toObservable()
            .flatMapIterable { matches -> matches }
            .toSortedList(comparator)
            .map { matches -> ResponseWrapper(matches) }
            .onErrorReturnItem(ResponseWrapper(null))

        // This builds the same sponsor-bar Single as createTrigger.
        val singleSponsorBar = Single.create<ResponseWrapper<SponsorBarViewModelImpl?>> { emitter ->
            emitter.onSuccess(ResponseWrapper(getSponsorBarViewModel()))
        }

        val observableTab = Single.zip(singleBestMemories, singleSeasonMatches, singleSponsorBar) { bestMemories, seasonMatches, sponsorBar ->
            flattenResults(bestMemories as ResponseWrapper<*>, seasonMatches, sponsorBar)
        }.toObservable()
        // No position number is passed here, so withSrpBanner uses its own default for this tab.
        return ObservableMap(observableTab) { items -> items.withSrpBanner(getSrpBanner()) }
    }


    /**
     * The season overview tab is built from best memories, the final and semi-final matches, the
     * season statistics and the standings, in that order. The banner number is 1. The statistics
     * and standings streams have no error fallback here, so a failure in either fails the tab.
     */
    fun loadSeasonHubOverviewTab(activity: FragmentActivity, season: Int): Single<List<Any?>> {

        val spec = StatisitcsCardTitleInfo(
            activity.getString(R.string.core_History_SeasonStats_Title)
        ).apply {
            // keyTitles and summaryLabels are looked up by these string keys. The key strings must
            // match what the statistics cards read.
            keyTitles.put(
                "KEY_SEASON_STATS",
                activity.getString(R.string.core_History_SeasonStats_Key_Title)
            )
            addTitle(
                Statistic.Type.GOALS_FOR,
                activity.getString(R.string.core_History_AllStatsPlayer_TopGoalscorers)
            )
            addTitle(
                Statistic.Type.MATCHES_PLAYED,
                activity.getString(R.string.core_History_AllStatsPlayer_MostAppearances)
            )
            summaryLabels.put(
                "KEY_GOALS_SCORED",
                activity.getString(R.string.core_History_SeasonStats_GoalsScored)
            )
            summaryLabels.put(
                "KEY_AVG_PER_MATCH",
                activity.getString(R.string.core_History_SeasonStats_GoalsPerMatch)
            )
            summaryLabels.put(
                "KEY_MATCHES_PLAYED",
                activity.getString(R.string.core_History_SeasonStats_MatchesPlayed)
            )
        }

        // Generate logo config.
        val logoConfig = StatisticsInnerCardConfigBuilder().apply {
            placeholder = AppCompatResources.getDrawable(activity, R.drawable.placeholder_player)
            logoShape = StatisticsInnerCardConfigBuilder.LogoShape.CIRCLE
            imageUrlPattern = "https://images.example/players/history/%s.jpg"
        }.build()

        val singleBestMemories = loadBestMemories(season, activity)
        // SEASON_MATCHES is the usage passed to the match view models, whereas the hub overview
        // uses POPULAR_MATCHES.
        val viewUsage: HistoryPopularMatchesViewModel.ViewUsage = HistoryPopularMatchesViewModel.ViewUsage.SEASON_MATCHES

        // Final and semi-final matches of the season.
        val singleMemorableMatchesReference = matchService.loadFinalAndSemiFinalMatchesBySeason(season, activity).map { data ->
            data.toHistoryMatchViewModels(activity, viewUsage)
        }.map { data -> ResponseWrapper(data) }
            .onErrorReturnItem(ResponseWrapper(null))

        // Statistics cards of the season.
        val singleStatistics = StatisticsHubService.loadHistoricalSeasonInNumbersStatistics(
            activity,
            season.toString(),
            spec,
            logoConfig
        )

        // Fetch the standings.
        val favoriteTeams = Preferences.getInstance().getUserFavoriteTeams()
        // The standings content comes from the competition settings reached with a null argument.
        val standingsContent = SettingsHelper.getCompetitionSettings(null).getContentByType(CoreContent.Type.STANDINGS)
        // Ranking positions are shown only when the standings content exists, is valid and asks
        // for them. A missing content gives false because of the short-circuit.
        val showRankingPosition = standingsContent != null && standingsContent.isValid() && standingsContent.displayRankingPosition()
        // The user's favourite teams are read once, when the tab is built, not when the standings
        // arrive.
        val standingsConfig = GroupStandingsDataModelConfig(favoriteTeams, showRankingPosition)
        val standingsTitle = activity.getString(R.string.History_SeasonDetails_Standings_Title)
        // loadSeasonHubStandings is called inside createSingle, so it runs as part of the stream
        // rather than right here.
        val singleStandings = createSingle {
            loadSeasonHubStandings(season, standingsTitle, standingsConfig)
        }


        // Combine all cards of the tab.
        return Single.zip(
            singleBestMemories,
            singleMemorableMatchesReference,
            singleStatistics,
            singleStandings
        ) { bestMemories, memorableMatches, statistics, standings ->
            flattenResults(bestMemories as ResponseWrapper<*>, memorableMatches, statistics, standings)
        }.map { items -> items.withSrpBanner(getSrpBanner(), 1) }
    }

    /**
     * Rebuilds the finals tab for one decade from view models that were already loaded, without a
     * network request. The sponsor bar comes first, then the decade picker, then the kept finals,
     * and the banner number is 5.
     */
    fun filterHubFinalsByDecade(
        allDecades: List<Any?>,
        decade: Int?,
        season: Int,
        data: ArrayList<Any?>
    ): Single<List<Any?>> {
        val sponsorBar = Single.create<ResponseWrapper<SponsorBarViewModelImpl?>> { emitter ->
            emitter.onSuccess(ResponseWrapper(getSponsorBarViewModel()))
        }.toObservable()
        // fromCallable delays building the decade picker until the stream is subscribed.
        val decadePicker = Observable.fromCallable { allDecades.toDecadePicker(decade, season) }

        // Keep the finals whose season lies in the selected decade.
        val finals = ArrayList<Any?>()
        // Items that are not HistoryMatchViewModel are dropped, so the headers or pickers inside
        // data are never copied over.
        for (item in data) {
            if (item is HistoryMatchViewModel) {
                val year = item.matchTeaser.match.seasonYear
                // Each year is rounded down to its decade: 1987 - 7 = 1980, so it is kept only
                // when decade is 1980. A null decade keeps every final.
                if (decade != null && year - year % 10 != decade) {
                    continue
                }
                finals.add(item)
            }
        }

        // concatArrayDelayError still emits the later sources after one of them fails, and reports
        // the error only at the end. Replacing that error with an empty stream lets toList keep
        // every item that did arrive.
        return Observable.concatArrayDelayError<Any>(sponsorBar, decadePicker, Observable.fromIterable(finals))
            .onErrorResumeNext(Function<Throwable, ObservableSource<Any>> { Observable.empty() })
            .toList()
            .map { items -> items.withSrpBanner(getSrpBanner(), 5) }
    }

    companion object {

        /**
         * The overview tab of a past match: its lineups, highlights video, report article, match
         * info and statistics, in that order. A card whose content the match lacks, or whose
         * request fails, is left out; the match info card is always there.
         */
        @JvmStatic
        fun loadMatchDetailOverviewTab(activity: FragmentActivity, matchWrapper: MatchWrapper): Single<List<Any>> {
            // The lineup UI config is built from the same match wrapper that supplies the id and
            // lineup status.
            val lineupConfig = LineupUIConfig.Builder(matchWrapper).build()
            // A match without both team lineups gives no card (the null fails the map), like an
            // error.
            val singleLineup = MatchService.loadMatchLineup(activity, matchWrapper.id, matchWrapper.lineupStatus, lineupConfig)
                .map { lineup -> listOf<Any>(lineup) }
                .onErrorReturnItem(emptyList())

            // The statistics are widened to List<Any> so they can be added to the other cards. A
            // failed request adds no statistics cards.
            val singleStatistics = StatisticsService.loadMatchStatistics(
                activity,
                matchWrapper.id,
                matchWrapper.homeTeam.id,
                matchWrapper.awayTeam.id
            )
                .map<List<Any>> { statistics -> statistics }
                .onErrorReturnItem(emptyList())

            // The additional highlight videos are only used when a main highlights video exists.
            // With no highlights, video is null and listOfNotNull drops it.
            val video = matchWrapper.highlightsVideo?.let { highlights ->
                CardVideoViewModelImpl.create(highlights, matchWrapper.additionalHighlightsVideos, null, true)
            }
            // A related article becomes an ARTICLE teaser, and a match without one adds no article
            // card.
            val article = matchWrapper.relatedArticle?.let { FeedItemTeaser.create(FeedItemTeaser.Type.ARTICLE, it) }

            // The lineup part is either empty or one item. For example, with a lineup, no video,
            // an article and two statistics cards, the result is lineup, article, info, stat,
            // stat.
            return Single.zip(singleLineup, singleStatistics) { lineup, statistics ->
                lineup + listOfNotNull(video, article, MatchInfoViewModel(matchWrapper)) + statistics
            }
        }
    }
}
