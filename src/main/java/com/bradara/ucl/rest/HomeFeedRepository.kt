/*
 * Builds the home feed as an RxJava Single of FeedItemTeaser lists, with loadFeed as the only
 * public entry point. It loads either the example or the regular relevancy feed and runs it
 * through handleFeedItemTeasers, which removes duplicates, filters items and fills individual
 * cards. Next it resolves placeholders, then fills each all-matches card in a fixed chain:
 * matches, related articles, broadcasters, live blog info, injuries. It then loads top-performer
 * stats, appends an SRP item and inserts sponsor banners. Many helpers share one mutable feed
 * list, removing empty cards from it in place and setting view models on its teasers, so their
 * call order matters. Most per-card failures become ResultWrapper failures or fallback lists
 * instead of failing the whole feed.
 */
package com.bradara.ucl.rest

import android.content.Context
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.api.eidos.EidosApiFactory
import com.bradara.android.core.api.eidos.EidosUrlParamBuilder
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.RoundDataModel
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.android.core.component.data.RoundModeTypeModel
import com.bradara.android.core.component.data.broadcaster.BroadcasterCollectionDataModel
import com.bradara.android.core.component.data.standings.GroupStandingsViewModelImpl
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig
import com.bradara.android.core.component.ui.formguide.FormGuideUIConfig
import com.bradara.android.core.component.ui.headtohead.HeadToHeadUiConfig
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.HighlightVideosHelper
import com.bradara.android.core.helper.MatchBroadcasterHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.helper.highlights.EidosHighlightsProvider
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo
import com.bradara.android.core.rest.model.AllMatchesTeaser
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.model.FormGuideTeaser
import com.bradara.android.core.rest.model.HeadToHeadTeaser
import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.feature.homefeed.data.legacy.teasers.toTeamDetailArgs
import com.bradara.android.core.rest.model.InjuriesTeaser
import com.bradara.android.core.rest.model.MatchArticleTeaser
import com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser
import com.bradara.android.core.rest.model.RoundTeaser
import com.bradara.android.core.rest.model.TopPerformerTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser as EditorialFeedItemTeaser
import com.bradara.android.core.rest.model.feeditem.TicketionPromotionTeaser
import com.bradara.android.core.rest.model.match.MatchdayTeaser
import com.bradara.android.core.rest.repository.DrawRepository
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import com.bradara.android.core.rest.service.BroadcasterService
import com.bradara.android.core.rest.service.DataCardService
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.service.StandingsService
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.card.topPerformance.HomeFeeedTopPerformerCardClickListener
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardImpl
import com.bradara.android.core.ui.view.injuries.InjuriesHolder
import com.bradara.android.core.ui.view.injuries.InjuriesHolderImpl
import com.bradara.ucl.R
import com.bradara.ucl.rest.model.EmptyItemTeaser
import com.bradara.ucl.rest.relevancy.RelevancyApiFactory
import com.bradara.ucl.ui.homefeed.ContentFeedAdapter
import com.bradara.ucl.ui.homefeed.HomeFeedFragment
import com.bradara.ucl.ui.homefeed.PlaceholderHandlerService
import com.bradara.ucl.ui.matchesScreen.startOfDay
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * Hilt supplies the application context. Loaders that do not take a context parameter use this
 * field, so nothing here holds an Activity.
 */
class HomeFeedRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val drawRepository: DrawRepository,
    private val placeholderHandlerService: PlaceholderHandlerService,
    private val eidosEditorialContentProvider: EidosEditorialContentProvider
) {

    /**
     * LIMIT caps the matchday and invitee match queries. PAGINATION_SIZE_ROUND_MATCHES caps the
     * round query. The three banner positions are handed to ContentFeedAdapter.addLeaderBoard
     * unchanged.
     */
    companion object {
        private const val LIMIT = 100
        private const val PAGINATION_SIZE_ROUND_MATCHES = 200
        private const val FIRST_BANNER_POSITION = 2
        private const val SECOND_BANNER_POSITION = 6
        private const val THIRD_BANNER_POSITION = 12
    }



    /**
     * Drops nulls and keeps only items whose type equals the given type, in input order. The
     * result is a new list and is empty when nothing matches. loadTopPerformerStats uses it to
     * pick the player and team stats cards.
     */
    private fun getFeedItemTeasersFromList(
        feedItemTeasers: List<FeedItemTeaser?>,
        type: FeedItemTeaser.Type
    ): List<FeedItemTeaser> {
        return feedItemTeasers.filterNotNull().filter { type == it.type }
    }

    /**
     * Used only by loadExampleHomeFeed. Items of these three types stay in the example feed only
     * when their relevancy competition code matches the current competition acronym. Items of any
     * other type are always kept.
     */
    private val typesToFilterByCompetition = setOf(
        FeedItemTeaser.Type.ALL_MATCHES_V2,
        FeedItemTeaser.Type.GAMING,
        FeedItemTeaser.Type.WEB_LINK
    )

    /**
     * Collects non-null MATCH_V2 items in input order into a new list. Removing items from the
     * source list later does not change this list; loadLiveBlogInfo relies on that while it works.
     */
    private fun getListMatchFeedItemTeaserFromList(feedItemTeasers: List<FeedItemTeaser?>): List<FeedItemTeaser> {
        val feedItemTeaserList = arrayListOf<FeedItemTeaser>()
        for (feedItemTeaser in feedItemTeasers) {
            if (feedItemTeaser != null) {
                if (FeedItemTeaser.Type.MATCH_V2 == feedItemTeaser.type) {
                    feedItemTeaserList.add(feedItemTeaser)
                }
            }
        }
        return feedItemTeaserList
    }

    /**
     * Chooses how to fill one all-matches card and emits the shared feed list. The cards' teaser
     * must be an AllMatchesTeaser and its round a RoundDataModel. A failed cast throws right away,
     * which turns into an error of the concatMap in handleNonPlaceholderItems.
     */
    private fun handleAllmatchesFeedItemTeaser(
        allMatchesFeedItemTeaser: FeedItemTeaser,
        feedItemTeasers: MutableList<FeedItemTeaser>
    ): Single<List<FeedItemTeaser>> {
        val allMatchesTeaser = allMatchesFeedItemTeaser.teaser as AllMatchesTeaser
        val round = allMatchesTeaser.round
        // Finds the competition id by the item's relevancy competition code among the supported
        // competitions. Both match queries below use it.
        val competitionId = CompetitionHelper.getCompetitionByRelevancyCompetitionCode(
            UefaCoreConfiguration.current.supportedCompetitionList,
            allMatchesFeedItemTeaser.relevancyCompetitionCode
        ).competitionId
        // A knock-out round goes to the round query when it is single-leg, or when a leg number is
        // given; for example, leg 2 of a two-leg tie. Any other round, such as a league round,
        // uses its matchdays if it has any.
        return if (RoundModeModel.KNOCK_OUT == (round as RoundDataModel).mode &&
            (RoundModeTypeModel.KNOCK_OUT_ONE_LEG == (round as RoundDataModel).modeType || allMatchesTeaser.legNumber != null)
        ) {
            loadMatchesForGivenRound(
                competitionId,
                allMatchesFeedItemTeaser,
                feedItemTeasers,
                allMatchesTeaser,
                allMatchesTeaser.round,
                allMatchesTeaser.legNumber
            )
        } else if (allMatchesTeaser.matchdays.isNotEmpty()) {
            return loadMatchesForMatchdays(
                competitionId,
                feedItemTeasers,
                allMatchesFeedItemTeaser,
                allMatchesTeaser,
                allMatchesTeaser.matchdays
            )
        } else {
            // No round path applies and there are no matchdays, so the card is removed from the
            // caller's list. The caller emits this same list, so the card disappears from the
            // feed.
            feedItemTeasers.remove(allMatchesFeedItemTeaser)
            Single.just(feedItemTeasers)
        }
    }

    /**
     * Collects the DRAW_V2 items whose teaser is a DrawWrapper and passes those teasers to
     * drawRepository.loadExtraDrawData. The value emitted is the input list, not the repository's
     * result. An error from the repository is not caught here.
     */
    private fun handleDrawsExtraData(feedItemTeasers: List<FeedItemTeaser>): Single<List<FeedItemTeaser>> {
        val drawFeedItemTeasers = arrayListOf<FeedItemTeaser>()
        feedItemTeasers.forEach { feedItemTeaser ->
            if (FeedItemTeaser.Type.DRAW_V2 == feedItemTeaser.type && feedItemTeaser.teaser is DrawWrapper) {
                drawFeedItemTeasers.add(feedItemTeaser)
            }
        }

        // Every collected item passed the DrawWrapper check above, so this cast holds for each of
        // them.
        val draws = drawFeedItemTeasers.map { it.teaser as DrawWrapper }

        return drawRepository.loadExtraDrawData(draws.toMutableList()).map {
            feedItemTeasers
        }
    }

    /**
     * Runs up to four sub-card loaders in a fixed order: form guide, injuries, head to head, group
     * standings. Each step uses only the first sub-card of its type. Each step ignores the
     * previous step's wrapper, so the emitted value is the last step's result. For example, a
     * failed form guide followed by three successes emits success. A failed group standings step
     * emits failure, and handleFeedItemTeasers then drops the match item.
     */
    private fun handleFeedItemSubCards(
        context: Context,
        feedItemTeaser: FeedItemTeaser,
        competitionId: String
    ): Observable<ResultWrapper<FeedItemTeaser>> {
        // With a null or empty sub-card list, the item passes through as a success without any
        // request.
        return if (feedItemTeaser.subCards.isNullOrEmpty()) {
            Observable.just(ResultWrapper.success(feedItemTeaser))
        } else {
            Observable.just(feedItemTeaser)
                .flatMap {
                    // A form guide sub-card fills its own FormGuideTeaser, but loadFormGuide emits
                    // the parent match item.
                    val formGuideSubCard =
                        feedItemTeaser.subCards?.firstOrNull { subCard -> subCard.type == FeedItemTeaser.Type.FORM_GUIDE }

                    if (formGuideSubCard != null) {
                        loadFormGuide(formGuideSubCard.teaser as FormGuideTeaser, feedItemTeaser)
                    } else {
                        Observable.just(ResultWrapper.success(feedItemTeaser))
                    }

                }.flatMap {
                    // The parent item is emitted whether or not an injuries holder could be built;
                    // only a failed request yields a failure.
                    val injuriesSubCard =
                        feedItemTeaser.subCards?.firstOrNull { subCard -> subCard.type == FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS }

                    if (injuriesSubCard != null) {
                        loadInjuriesAndSuspensions(
                            injuriesSubCard.teaser as InjuriesTeaser,
                            feedItemTeaser
                        )
                    } else {
                        Observable.just(ResultWrapper.success(feedItemTeaser))
                    }
                }.flatMap {
                    // The head-to-head view model uses the parent match's competitionId, which
                    // handleFeedItemTeasers passes in from the MatchWrapper.
                    val h2hSubCard =
                        feedItemTeaser.subCards?.firstOrNull { subCard -> subCard.type == FeedItemTeaser.Type.HEAD_TO_HEAD }

                    if (h2hSubCard != null) {
                        loadHeadToHead(
                            context,
                            competitionId,
                            h2hSubCard.teaser as HeadToHeadTeaser,
                            feedItemTeaser
                        )
                    } else {
                        Observable.just(ResultWrapper.success(feedItemTeaser))
                    }
                }.flatMap {
                    val groupStandingsSubCard =
                        feedItemTeaser.subCards?.firstOrNull { subCard -> subCard.type == FeedItemTeaser.Type.GROUP_STANDINGS }
                    // The parent is a MATCH_V2 item, so loadGroupStandings takes its else branch:
                    // it stores the view model on the sub-card teaser and emits the parent.
                    if (groupStandingsSubCard != null) {
                        loadGroupStandings(
                            context,
                            groupStandingsSubCard.teaser as RelevancyGroupStandingsTeaser,
                            feedItemTeaser
                        )
                    } else {
                        Observable.just(ResultWrapper.success(feedItemTeaser))
                    }
                }.onErrorReturn {
                    // Catches errors thrown inside the chain, for example a sub-card whose teaser
                    // has an unexpected type and fails its cast. The item is kept as a success
                    // without further data. Each loader already turns its own request errors into
                    // failures.
                    ResultWrapper.success(feedItemTeaser)
                }
        }
    }

    /**
     * Processes the raw feed in order. It first drops duplicate Finals teasers, then removes live
     * audio for non-English languages. Next it removes unavailable highlights and loads draw extra
     * data, then fills cards one by one. concatMapEager subscribes to every card's loader right
     * away but emits results in source order, so the feed order stays the same. Failed cards are
     * dropped after all cards are processed.
     */
    private fun handleFeedItemTeasers(
        context: Context,
        feedItemTeasers: List<FeedItemTeaser>
    ): Single<List<FeedItemTeaser>> {
        return Single.just(feedItemTeasers).map { it.removeFinalsTeaserDuplicate() }
            .flatMap { teasers ->
                if (!LanguageHelper.isCurrentLanguageEnglish) {
                    teasers.removeLiveAudio()
                } else {
                    Single.just(teasers)
                }
            }.flatMap { teasers ->
                teasers.handleHighlightsAvailability(context)
            }.flatMap { teasers ->
                handleDrawsExtraData(teasers)
            }.flattenAsObservable { list -> list }
            .concatMapEager { feedItemTeaser: FeedItemTeaser ->
                val type = feedItemTeaser.type
                val baseTeaser = feedItemTeaser.teaser

                // The ticket promotion item is replaced by a new item built from the loaded
                // article, so the original teaser is not emitted.
                if (FeedItemTeaser.Type.TICKET_PROMOTION == type && baseTeaser is TicketionPromotionTeaser) {
                    feedItemTeaser.loadTicketPromotionCard()
                } else if (
                    FeedItemTeaser.Type.MATCH_V2 == type &&
                    !feedItemTeaser.subCards.isNullOrEmpty() &&
                    baseTeaser is MatchWrapper
                ) {
                    // Only MATCH_V2 items with sub-cards and a MatchWrapper teaser go through the
                    // sub-card chain. MATCH_V2 items without sub-cards fall to the pass-through
                    // branch.
                    handleFeedItemSubCards(context, feedItemTeaser, baseTeaser.competitionId)
                } else if (FeedItemTeaser.Type.FORM_GUIDE == type && baseTeaser is FormGuideTeaser) {
                    loadFormGuide(baseTeaser, feedItemTeaser)
                } else if (FeedItemTeaser.Type.GROUP_STANDINGS == type && baseTeaser is RelevancyGroupStandingsTeaser) {
                    loadGroupStandings(context, baseTeaser, feedItemTeaser)
                } else {
                    // Every other item passes through as a success without any request.
                    Observable.just(ResultWrapper.success(feedItemTeaser))
                }
            }
            .toList()
            .map { it.filter { data -> data.isSuccess } }
            .map { result -> result.mapNotNull { it.getOrNull() } }
            .doOnSuccess {
                // Throwing in doOnSuccess turns the Single into an error. loadHomeFeed and
                // loadExampleHomeFeed add no fallback, so an empty feed reaches loadFeed's
                // subscriber as an error rather than an empty list.
                if (it.isEmpty()) {
                    throw NullPointerException("'list' is empty")
                }
            }
    }

    /**
     * Loads highlights for the feed items, then removes highlights that are not available. Any
     * error at either step yields the receiver list unchanged, so a highlights failure never
     * removes cards.
     */
    private fun List<FeedItemTeaser>.handleHighlightsAvailability(context: Context): Single<List<FeedItemTeaser>> {
        return EidosHighlightsProvider().loadHighlightsFromFeedItemTeasers(context, this)
            .flatMap { teasers ->
                HighlightVideosHelper.removeUnavailableHighlightsFromTeaser(
                    context,
                    teasers
                )
            }
            .onErrorReturn { this }
    }

    /**
     * Last network step of one all-matches card. It loads every broadcaster collection for the
     * round and sets each match's own broadcasters. It then moves on to live blog info for the
     * whole shared feed list, not only these matches.
     */
    private fun loadBroadcastersForAllMatchesByRound(
        roundId: String,
        matchTeaserList: List<MatchWrapper>,
        feedItemTeasers: MutableList<FeedItemTeaser>
    ): Single<List<FeedItemTeaser>> {
        return Single.create<MutableList<BroadcasterCollectionDataModel>> { emitter ->
            BroadcasterService.loadBroadcastersByRound(
                roundId,
                object : RepositoryCallback<List<BroadcasterCollectionDataModel>> {
                    override fun failure(error: RepositoryError) {
                        // The callback may fire after the subscriber has disposed. Emitting then
                        // would go to a disposed emitter, so the check drops the result.
                        if (!emitter.isDisposed) {
                            emitter.onError(error)
                        }
                    }

                    override fun success(listBroadcastersCollection: List<BroadcasterCollectionDataModel>) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(listBroadcastersCollection.toMutableList())
                        }
                    }
                })
        }.flatMap { listBroadcastersCollection ->
            for (matchTeaser in matchTeaserList) {
                // A null result leaves the match's existing broadcasters as they are; only a
                // non-null list replaces them.
                val listBroadcaster = MatchBroadcasterHelper.filterBroadcastersForMatch(
                    matchTeaser.id,
                    listBroadcastersCollection
                )
                if (listBroadcaster != null) {
                    matchTeaser.broadcasters = listBroadcaster
                }
            }
            // This passes the shared feed list, so live blog and injury data are filled for every
            // MATCH_V2 and injuries item in the feed.
            loadLiveBlogInfo(feedItemTeasers)
        }
    }

    /**
     * Loads the v3 example feed, drops nulls and runs the standard processing. It then keeps the
     * competition-filtered types only for the current competition and puts an in-app notification
     * item first.
     */
    private fun loadExampleHomeFeed(): Single<List<FeedItemTeaser>> {
        // The acronym is read when the method is called, before the request runs, and that value
        // is used in the filter below.
        val competitionAcronym = CompetitionHelper.getCompetitionAcronym()

        return RelevancyApiFactory.with(context).loadExampleHomeFeed("v3")
            .map { list -> list.filterNotNull() }
            .flatMap { feedItemTeasers -> handleFeedItemTeasers(context, feedItemTeasers) }
            .map { feedItemTeasers ->
                feedItemTeasers.filter { feedItem ->
                    if (feedItem.type in typesToFilterByCompetition) {
                        // The comparison ignores case: with acronym "ABC", an ALL_MATCHES_V2 item
                        // with code "abc" stays and one with "XYZ" is dropped. A null code never
                        // matches.
                        feedItem.relevancyCompetitionCode.equals(
                            competitionAcronym,
                            ignoreCase = true
                        )
                    } else {
                        true
                    }
                }.toMutableList()
            }.map {
                // the example feed starts with an in-app notification card item
                val inAppNotificationItem = FeedItemTeaser.create(
                    FeedItemTeaser.Type.EXAMPLE_FEED,
                    EmptyItemTeaser(),
                    FeedItemTeaser.SubType.IN_APP_NOTIFICATION_CARD
                )

                // create can return null. The feed is then emitted without the notification item
                // instead of failing.
                if (inAppNotificationItem != null) {
                    it.add(0, inAppNotificationItem)
                }

                it
            }
    }

    /**
     * Loads the form guide for the teaser's match and teams and stores the resulting UI model on
     * the teaser. It emits the given item, which for a sub-card is the parent match item. A
     * request error becomes a failure wrapper, so the stream itself never errors.
     */
    private fun loadFormGuide(teaser: FormGuideTeaser, item: FeedItemTeaser): Observable<ResultWrapper<FeedItemTeaser>> {
        val config = FormGuideUIConfig(
            addTopBottomMargin = true
        )

        return DataCardService.loadMatchFormGuide(
            teaser.matchId,
            teaser.homeTeam.id,
            teaser.awayTeam.id,
            config
        ).map { formGuideUiModel ->
            teaser.setViewModel(formGuideUiModel)
            ResultWrapper.success(item)
        }
            .onErrorReturn { ResultWrapper.failure(it) }
            .toObservable()
    }

    /**
     * Loads the standings for the teaser's group, marking the favourite team and honouring the
     * ranking setting. A standalone GROUP_STANDINGS item is rebuilt around the loaded view model
     * as its new teaser. In every other case, the model is stored on the relevancy teaser and the
     * original item is emitted.
     */
    private fun loadGroupStandings(
        context: Context,
        teaser: RelevancyGroupStandingsTeaser,
        feedItemTeaser: FeedItemTeaser
    ): Observable<ResultWrapper<FeedItemTeaser>> {
        // With no favourite team set, favouriteTeamId is null and the config has no team to mark.
        val favouriteTeam = Preferences.getInstance().favouriteTeam
        val config = GroupStandingsViewModelConfig(
            background = R.color.brand_card_background,
            favouriteTeamId = favouriteTeam?.id,
            displayRanking = SettingsHelperV2.instance.shouldDisplayStandingsRanking()
        )

        return StandingsService.loadGroupStandings(
            teaser.groupId,
            config
        ).map {
            // The rebuilt item keeps the original type and subType but carries the view model
            // itself in place of the RelevancyGroupStandingsTeaser.
            if (it is GroupStandingsViewModelImpl && feedItemTeaser.type == FeedItemTeaser.Type.GROUP_STANDINGS) {
                val groupStandingsFeedItemTeaser = FeedItemTeaser.create(
                    feedItemTeaser.type,
                    it,
                    feedItemTeaser.subType
                )

                // A null from create becomes a failure, and handleFeedItemTeasers then drops the
                // card.
                if (groupStandingsFeedItemTeaser != null) {
                    ResultWrapper.success(groupStandingsFeedItemTeaser)
                } else {
                    ResultWrapper.failure(
                        IllegalArgumentException(
                            "HomeFeedRepository was not able " +
                                    "to create GroupStandings feed item teaser."
                        )
                    )
                }
            } else {
                teaser.viewModel = it
                ResultWrapper.success(feedItemTeaser)
            }
        }
            .onErrorReturn { ResultWrapper.failure(it) }
            .toObservable()
    }

    /**
     * Loads head-to-head statistics for the two teams, limited to the competitions that settings
     * allow for head to head. It builds the view model with the match's competitionId and sets it
     * on the teaser. The given item is emitted; errors become a failure wrapper.
     */
    private fun loadHeadToHead(
        context: Context,
        competitionId: String,
        teaser: HeadToHeadTeaser,
        item: FeedItemTeaser
    ): Observable<ResultWrapper<FeedItemTeaser>> {
        val config = HeadToHeadUiConfig(
            displayTopBottomBorder = true,
            addBottomMargin = true
        )

        return TeamService.loadHeadToHead(
            context,
            SettingsHelper.getAllowedCompetitionsForHead2Head(context).map { it.competitionId },
            teaser.homeTeam,
            teaser.awayTeam
        ).map { statistics ->
            val headToHeadUiModel = HeadToHeadViewModelImpl.createViewModel(
                teaser.homeTeam.toTeamDetailArgs(),
                teaser.awayTeam.toTeamDetailArgs(),
                statistics,
                competitionId,
                config
            )
            teaser.setViewModel(headToHeadUiModel)
            ResultWrapper.success(item)
        }
            .onErrorReturn { ResultWrapper.failure(it) }
            .toObservable()
    }

    /**
     * Public entry point. Each stage after the initial load falls back instead of failing. A
     * placeholder failure keeps the loaded list, and an all-matches failure keeps the list from
     * before that stage. A top-performer failure removes those cards. The SRP item and sponsor
     * banners are always added last. Errors from the initial load itself, including an empty feed,
     * reach the subscriber.
     */
    fun loadFeed(displayExampleFeed: Boolean): Single<List<FeedItemTeaser>> {

        return (if (displayExampleFeed) {
            loadExampleHomeFeed()
        } else {
            loadHomeFeed()
        }).flatMap { feedItemTeasers ->
            placeholderHandlerService.resolvePlaceholders(null, feedItemTeasers.toMutableList(), displayExampleFeed)
                .onErrorReturn { feedItemTeasers.toMutableList() }
        }
            .flatMap { feedItemTeasers ->
                handleNonPlaceholderItems(feedItemTeasers.toMutableList())
                    .onErrorReturn { feedItemTeasers.toMutableList() }
            }
            .flatMap { feedItemTeasers ->
                loadTopPerformerStats(feedItemTeasers)
                    .onErrorReturn {
                        // Any single failed stats request fails the whole stage, so every
                        // TopPerformerTeaser card is removed. For example, a feed of 10 items with
                        // 2 top-performer cards becomes 8.
                        feedItemTeasers
                            .filter { it.teaser !is TopPerformerTeaser }
                            .toMutableList()
                    }
            }.flatMap { _teasers ->
                FeedItemTeaser.create(FeedItemTeaser.Type.SRP, EmptyItemTeaser())?.let {
                    // The SRP item always goes to the end of the list, before any banners are
                    // inserted. If create returns null, nothing is added.
                    _teasers.add(it)
                }

                Single.just(_teasers)
            }.flatMap { teasers ->
                val sponsorConfig = SettingsHelper.get().getSponsorConfigForType(context, CoreContent.Type.HOME)
                // addLeaderBoard's return value is not used. This copy is the list it receives and
                // the list that is emitted.
                val resultList = teasers.toMutableList()
                sponsorConfig?.bannerConfig?.let { config ->
                    ContentFeedAdapter.addLeaderBoard(
                        resultList,
                        config,
                        FIRST_BANNER_POSITION,
                        SECOND_BANNER_POSITION,
                        THIRD_BANNER_POSITION
                    )
                }

                Single.just(resultList)
            }
    }

    /**
     * Reads the favourite team id, relevancy feed id and client id when called and passes them to
     * the v3 feed request. With no favourite team, the id is null. Nulls are dropped from the
     * response and the rest is processed by handleFeedItemTeasers.
     */
    private fun loadHomeFeed(): Single<List<FeedItemTeaser>> {
        val favouriteTeam = Preferences.getInstance().favouriteTeam
        val favouriteTeamId = favouriteTeam?.id
        val relevancyFeedId = SettingsHelper.getRelevancyFeedId(context)
        val relevancyClientId = SettingsHelper.getRelevancyClientId(context)

        return RelevancyApiFactory.with(context).loadHomeFeed(
            "v3",
            relevancyFeedId,
            relevancyClientId,
            favouriteTeamId
        ).map { list -> list.filterNotNull() }
            .flatMap { feedItemTeasers -> handleFeedItemTeasers(context, feedItemTeasers) }
    }

    // this method is used for subcards feed items (e.g. match with injuries and suspensions)
    private fun loadInjuriesAndSuspensions(
        teaser: InjuriesTeaser,
        item: FeedItemTeaser
    ): Observable<ResultWrapper<FeedItemTeaser>> {
        // The request returns one player list per team. A holder is set only when both lists are
        // non-null and create returns a holder; otherwise the item still succeeds without one.
        // Only a request error yields a failure.
        return ApiClient.getInstance().playerStatus.loadInjuredOrSuspendedPlayers(
            teaser.matchId,
            teaser.homeTeam.id, teaser.awayTeam.id
        ).map { pair ->

            if (pair.first != null && pair.second != null) {
                InjuriesHolderImpl.create(
                    teaser.matchId,
                    teaser.homeTeam, teaser.awayTeam, pair.first!!, pair.second!!
                )?.let {
                    teaser.setInjuriesHodler(it)
                }
            }

            ResultWrapper.success(item)
        }
            .onErrorReturn { ResultWrapper.failure(it) }
            .toObservable()
    }

    /**
     * Looks up the invitee configured for the competition and, if there is one, loads that team's
     * matches in all phases of the invitee competition, newest first, up to LIMIT. It keeps only
     * matches on the same days as the given dates. Without an invitee, or on a request error, it
     * emits an empty list.
     */
    private fun loadInviteeAllMatchesCardMatches(
        competitionId: String,
        matchDates: List<Date>
    ): Single<List<MatchWrapper>> {
        val invitee = SettingsHelper.getCompetitionSettings(
            UefaCoreConfiguration.findCompetitionInDistribution(competitionId)
        ).configuration.invitee
        if (invitee != null) {
            val query = MatchQuery.Builder()
                .competitionIds(arrayOf(invitee.competitionId))
                .seasonYear(invitee.seasonYear)
                .phase("ALL")
                .order(Order.DESC)
                .teamId(invitee.teamId)
                .limit(LIMIT)
                .build()

            return MatchService.loadMatches(context, true, query)
                .onErrorReturnItem(emptyList())
                .map { qatarMatches ->
                    val matchDaysStartOfTheDay = matchDates.map {
                        // Both sides are reduced to startOfDay, so only the day counts and not the
                        // time. If the card's matches fall on two days, an invitee match on either
                        // day is kept and one on a third day is dropped.
                        it.startOfDay()
                    }

                    qatarMatches.filter {
                        it.matchDateTime.startOfDay() in matchDaysStartOfTheDay
                    }
                }
        }
        return Single.just(emptyList())
    }

    private fun loadLiveBlogInfo(feedItemTeasers: MutableList<FeedItemTeaser>): Single<List<FeedItemTeaser>> {
        // Only MATCH_V2 items are considered, so matches inside all-matches cards do not get live
        // blog info at this step.
        val feedItemTeaserList = getListMatchFeedItemTeaserFromList(feedItemTeasers)
        return (
                if (feedItemTeaserList.isNotEmpty()) {
                    // A hash set, so match wrappers that are equal are requested only once.
                    val matchWrapperList = hashSetOf<MatchWrapper>()
                    for (feedItemTeaser in feedItemTeaserList) {
                        if (feedItemTeaser.teaser is MatchWrapper) {
                            matchWrapperList.add(feedItemTeaser.teaser as MatchWrapper)
                        }
                    }
                    // rxSingle runs the provider's suspending load and exposes it as a Single,
                    // which the rest of this Rx chain needs.
                    rxSingle {
                        // The provider's map is keyed by match id.
                        @Suppress("UNCHECKED_CAST")
                        UefaCoreConfiguration.current.liveBlogProvider.loadActiveLiveBlogInfos(
                            context,
                            LanguageHelper.currentLanguageString,
                            matchWrapperList
                        ) as Map<String, LiveBlogInfo>
                    }.flatMap { mapMatchIdLiveBlogInfo: Map<String, LiveBlogInfo> ->
                        if (mapMatchIdLiveBlogInfo.isNotEmpty()) {
                            for (feedItemTeaser in feedItemTeaserList) {
                                if (feedItemTeaser.teaser is MatchWrapper) {
                                    val matchWrapper = feedItemTeaser.teaser as MatchWrapper
                                    // When the map is not empty, every match gets a value from it:
                                    // with only m1 in the map, m1 gets its info and m2's
                                    // liveBlogInfo is set to null. When the map is empty, nothing
                                    // is changed.
                                    matchWrapper.liveBlogInfo = mapMatchIdLiveBlogInfo[matchWrapper.id]
                                }
                            }
                        }
                        Single.just(feedItemTeasers)
                    }
                } else {
                    // Both branches go on to loadSuspensionsAndInjuries with the full feed list.
                    Single.just(feedItemTeasers)
                }
                ).flatMap { loadSuspensionsAndInjuries(it) }
    }

    /**
     * Fills every ALL_MATCHES_V2 card one after another. filter takes a copy first, so removing
     * cards from the shared list does not disturb the iteration. concatMap keeps the steps
     * sequential, because each one mutates that shared list. Live blog info and injuries are
     * loaded again after each card. The collected lists are discarded, and the shared list itself
     * is emitted; with no such cards it is emitted unchanged.
     */
    private fun handleNonPlaceholderItems(feedItemTeasers: MutableList<FeedItemTeaser>): Single<MutableList<FeedItemTeaser>> {
        return Observable.fromIterable(feedItemTeasers.filter { feedItemTeaser -> feedItemTeaser.type == FeedItemTeaser.Type.ALL_MATCHES_V2 })
            .concatMap { t ->
                handleAllmatchesFeedItemTeaser(
                    t,
                    feedItemTeasers
                ).flatMap { teasers ->
                    // the emitted list is the mutable feedItemTeasers list itself
                    loadLiveBlogInfo(teasers as MutableList<FeedItemTeaser>)
                }.toObservable()
            }.flatMapIterable { it }.toList().toObservable().singleOrError()
            .flatMap {
                Single.just(feedItemTeasers)
            }
    }

    /**
     * When subscribed, stores the match list on the all-matches teaser and loads editorial
     * articles for those matches. It maps each match id to its article teaser and stores that map
     * on the teaser as well. It then continues with broadcasters. An article load error fails this
     * card's chain.
     */
    private fun loadMatchRelatedArticles(
        allMatchesTeaser: AllMatchesTeaser,
        matchTeaserList: List<MatchWrapper>,
        feedItemTeasers: MutableList<FeedItemTeaser>
    ): Single<List<FeedItemTeaser>> {
        return Single.create<MutableList<EditorialFeedItemTeaser>> { emitter ->
            allMatchesTeaser.setMatchTeaserList(context, matchTeaserList)
            eidosEditorialContentProvider.loadMatchRelatedArticles(
                context,
                matchTeaserList,
                object : RepositoryCallback<MutableList<EditorialFeedItemTeaser>> {
                    override fun failure(error: RepositoryError) {
                        if (!emitter.isDisposed) {
                            emitter.onError(error)
                        }
                    }

                    override fun success(data: MutableList<EditorialFeedItemTeaser>) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(data.toMutableList())
                        }
                    }
                })
        }.flatMap { data ->
            val relatedArticleHashMap = hashMapOf<String, ContentTeaser>()
            for (feedItemTeaser in data) {
                if (feedItemTeaser.teaser is MatchArticleTeaser) {
                    val matchTeaser =
                        (feedItemTeaser.teaser as MatchArticleTeaser).match
                    // Only MatchArticleTeaser items go into the map, keyed by their match id. If
                    // two articles share a match, the later one replaces the earlier one.
                    relatedArticleHashMap[matchTeaser.id] = feedItemTeaser.teaser as ContentTeaser
                }
            }
            allMatchesTeaser.setRelatedArticleMap(relatedArticleHashMap)

            loadBroadcastersForAllMatchesByRound(
                allMatchesTeaser.round.id,
                matchTeaserList,
                feedItemTeasers
            )
        }
    }

    /**
     * Loads the round's matches, newest first, up to PAGINATION_SIZE_ROUND_MATCHES, and appends
     * invitee matches on the same days. If the combined list is empty, the card is removed;
     * otherwise it continues to related articles.
     */
    private fun loadMatchesForGivenRound(
        competitionId: String,
        feedItemTeaser: FeedItemTeaser,
        feedItemTeasers: MutableList<FeedItemTeaser>,
        allMatchesTeaser: AllMatchesTeaser,
        round: RoundTeaser,
        legNumber: Int?
    ): Single<List<FeedItemTeaser>> {
        // The query is built inside create, so it runs on subscription and again on each
        // resubscription.
        return Single.create<List<MatchWrapper>> { emitter ->
            val queryBuilder = MatchQuery.Builder().competitionIds(arrayOf(competitionId))
                .roundId(round.id)
                .limit(PAGINATION_SIZE_ROUND_MATCHES)
                .order(Order.DESC)

            // The leg filter is applied only to multi-leg rounds with a leg number. Leg 1 of a
            // two-leg round queries leg 1, while a single-leg round is never filtered by leg even
            // if a number is set.
            if (RoundModeTypeModel.KNOCK_OUT_ONE_LEG != (round as RoundDataModel).modeType && legNumber != null) {
                queryBuilder.leg(legNumber)
            }

            val query = queryBuilder.build()

            MatchService.loadMatches(
                context,
                true,
                query,
                object : RepositoryCallback<List<MatchWrapper>> {
                    override fun failure(error: RepositoryError) {
                        if (!emitter.isDisposed) {
                            emitter.onError(error)
                        }
                    }

                    override fun success(matchTeaserList: List<MatchWrapper>) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(matchTeaserList.toMutableList())
                        }
                    }
                })
        }.flatMap { allMatchDays ->
            loadInviteeAllMatchesCardMatches(competitionId, allMatchDays.map { it.matchDateTime.startOfDay() })
                .map { inviteeList ->
                    allMatchDays.toMutableList().apply { addAll(inviteeList) }
                }
        }.flatMap { matchTeaserList ->
            if (matchTeaserList.isNotEmpty()) {
                // The invitee matches follow the round's own matches in this list, and both go to
                // the articles, broadcasters and live blog steps.
                loadMatchRelatedArticles(allMatchesTeaser, matchTeaserList, feedItemTeasers)
            } else {
                // A round with no matches and no invitee matches removes the card from the shared
                // list, which is then emitted.
                feedItemTeasers.remove(feedItemTeaser)
                Single.just(feedItemTeasers)
            }
        }
    }

    /**
     * Same flow as the round path, but queries by the matchday ids in ascending order, up to
     * LIMIT. Here the query is built when the method is called rather than on subscription.
     */
    private fun loadMatchesForMatchdays(
        competitionId: String,
        feedItemTeasers: MutableList<FeedItemTeaser>,
        feedItem: FeedItemTeaser,
        allMatchesTeaser: AllMatchesTeaser,
        matchdayTeasers: List<MatchdayTeaser>
    ): Single<List<FeedItemTeaser>> {
        val matchDayIds = matchdayTeasers.map { teaser -> teaser.id }
        val query = MatchQuery.Builder().competitionIds(arrayOf(competitionId))
            .matchDayIds(matchDayIds).order(Order.ASC)
            .limit(LIMIT).build()

        return Single.create<List<MatchWrapper>> { emitter ->
            MatchService.loadMatches(context, true, query, object :
                RepositoryCallback<List<MatchWrapper>> {
                override fun failure(error: RepositoryError) {
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }

                override fun success(matchTeaserList: List<MatchWrapper>) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(matchTeaserList)
                    }
                }
            })
        }.flatMap { allMatchDays ->
            loadInviteeAllMatchesCardMatches(competitionId, allMatchDays.map { it.matchDateTime.startOfDay() })
                .map { inviteeList -> allMatchDays.toMutableList().apply { addAll(inviteeList) } }
        }.flatMap { matchTeaserList ->
            if (matchTeaserList.isNotEmpty()) {
                loadMatchRelatedArticles(allMatchesTeaser, matchTeaserList, feedItemTeasers)
            } else {
                // Without any matches for the matchdays or the invitee, the card is removed from
                // the shared feed list.
                feedItemTeasers.remove(feedItem)
                Single.just(feedItemTeasers)
            }
        }
    }

    /**
     * Handles top-level INJURIES_AND_SUSPENSIONS cards one at a time. A card whose request fails
     * is removed. A card whose result has a null side, or for which no holder can be created, is
     * also removed. Each remaining card gets its holder. Items are matched by teaser identity
     * (===), so only the exact instance is removed. The same mutated list is emitted.
     */
    private fun loadSuspensionsAndInjuries(feedItemTeasers: MutableList<FeedItemTeaser>): Single<List<FeedItemTeaser>> {
        val injuriesSubCards =
            feedItemTeasers.filter { it.type == FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS }
        // The filter makes a separate list, so removing items from feedItemTeasers during the
        // stream does not disturb the iteration.
        return Observable.fromIterable(injuriesSubCards)
            .concatMap { feedItemTeaser ->
                val teaser = feedItemTeaser.teaser as InjuriesTeaser

                val homeTeam = teaser.homeTeam
                val awayTeam = teaser.awayTeam
                val matchId = teaser.matchId

                ApiClient.getInstance().playerStatus.loadInjuredOrSuspendedPlayers(
                    matchId,
                    homeTeam.id,
                    awayTeam.id
                )
                    .toObservable().flatMap { Observable.just(Pair(it, teaser)) }
                    .doOnError { feedItemTeasers.removeAll { item -> item.teaser === teaser } }
                    .onErrorResumeNext(Observable.empty())
            }
            .onErrorResumeNext(Observable.empty())
            .toList().map {
                for (pair in it) {
                    val playersPair = pair.first
                    val teaser = pair.second
                    val homeTeam = teaser.homeTeam
                    val awayTeam = teaser.awayTeam
                    val matchId = teaser.matchId
                    var injuriesHolder: InjuriesHolder? = null

                    // Both team lists must be present; if either is null, no holder is built and
                    // the card is removed below.
                    if (playersPair.first != null && playersPair.second != null) {
                        injuriesHolder = InjuriesHolderImpl.create(
                            matchId,
                            homeTeam, awayTeam,
                            playersPair.first!!, playersPair.second!!
                        )
                    }

                    if (injuriesHolder != null) {
                        teaser.setInjuriesHodler(injuriesHolder)
                    } else {
                        feedItemTeasers.removeAll { feedItemTeaser -> feedItemTeaser.teaser === teaser }
                    }
                }

                feedItemTeasers
            }
    }

    /**
     * Uses the item's relevancy competition code to get the article tag from settings and loads
     * that article in the current language. It emits a new TICKET_PROMOTION item that keeps the
     * same competition code. A null from create or a load error becomes a failure, so the card is
     * dropped.
     */
    private fun FeedItemTeaser.loadTicketPromotionCard(): Observable<ResultWrapper<FeedItemTeaser>> {
        val ticketPromotionArticleId = SettingsHelper.get().getTicketPromotionArticleTag(
            context,
            relevancyCompetitionCode
        )
        return EidosApiFactory.with(context).loadArticleByTag(
            EidosUrlParamBuilder(
                ticketPromotionArticleId,
                LanguageHelper.currentLanguageString
            ).build()
        ).map { articleResponse ->
            val articleFeedItemTeaser = FeedItemTeaser.create(
                FeedItemTeaser.Type.TICKET_PROMOTION,
                ContentTeaser.fromEditorialArticle(articleResponse.model),
                null,
                relevancyCompetitionCode,
                null
            )
            if (articleFeedItemTeaser != null) {
                ResultWrapper.success(articleFeedItemTeaser)
            } else {
                ResultWrapper.failure(IllegalStateException("Missing article"))
            }
        }
            .onErrorReturn { ResultWrapper.failure(it) }
            .toObservable()
    }

    /**
     * Builds one stats request for each player stats card and each team stats card, using the
     * card's competition and phase. It then sets each result on its teaser with one shared click
     * listener. The results list is discarded and the input list is emitted. Any single request
     * error fails the whole Single, and loadFeed then drops every top-performer card.
     */
    private fun loadTopPerformerStats(feedItemTeasers: MutableList<FeedItemTeaser>): Single<MutableList<FeedItemTeaser>> {
        val topPlayersFeedItemTeasers = getFeedItemTeasersFromList(feedItemTeasers, FeedItemTeaser.Type.PLAYER_SEASON_STATS)
        val topClubsFeedItemTeasers = getFeedItemTeasersFromList(feedItemTeasers, FeedItemTeaser.Type.TEAM_SEASON_STATS)
        val teasersAndTopPerformerRequests = arrayListOf<Pair<TopPerformerTeaser,
                Single<TopPerformerCardImpl>>>()
        // The tracking screen name is computed once and shared by every request.
        val trackingScreen = HomeFeedFragment.trackingScreen.screenTracking.screenName(context)
        val listener = HomeFeeedTopPerformerCardClickListener()

        for (topPerformerFeedItem in topPlayersFeedItemTeasers) {
            val competitionId = CompetitionHelper.getCompetitionByRelevancyCompetitionCode(
                UefaCoreConfiguration.current.supportedCompetitionList,
                topPerformerFeedItem.relevancyCompetitionCode
            ).competitionId
            // Both loops cast the teaser to TopPerformerTeaser; an item of these types with
            // another teaser would throw here, outside any Rx error handling.
            val teaser = topPerformerFeedItem.teaser as TopPerformerTeaser
            val teaserRequest = StatisticsHubService.loadTopPlayersStatistics(
                context,
                competitionId,
                teaser.competitionPhase.toPhaseModel(),
                trackingScreen
            )

            teasersAndTopPerformerRequests.add(Pair(teaser, teaserRequest))
        }

        for (topPerformerFeedItem in topClubsFeedItemTeasers) {
            val competitionId = CompetitionHelper.getCompetitionByRelevancyCompetitionCode(
                UefaCoreConfiguration.current.supportedCompetitionList,
                topPerformerFeedItem.relevancyCompetitionCode
            ).competitionId
            val teaser = topPerformerFeedItem.teaser as TopPerformerTeaser
            val teaserRequest = StatisticsHubService.loadTopClubsStatistics(
                context,
                competitionId,
                teaser.competitionPhase.toPhaseModel(),
                trackingScreen
            )

            teasersAndTopPerformerRequests.add(Pair(teaser, teaserRequest))
        }

        return (if (teasersAndTopPerformerRequests.isNotEmpty()) {
            // flatMap subscribes to all requests together and merges them, so results may finish
            // in any order; each result is tied to its own teaser through the pair.
            Observable
                .fromIterable(teasersAndTopPerformerRequests)
                .flatMap { teasersAndTopPerformerRequest ->
                    teasersAndTopPerformerRequest.second
                        .toObservable()
                        .map {
                            teasersAndTopPerformerRequest.first
                                .setTopPerformerData(it, listener)
                        }
                }
                .toList()
                .flatMap { Single.just(feedItemTeasers) }
        } else {
            // With no top-performer cards, no request is made and the list passes through.
            Single.just(feedItemTeasers)
        })
    }

    /**
     * Keeps the first ContentTeaser whose subType is "Finals" and drops every later one; all other
     * items keep their order. Nulls are removed at the end. For example, [A Finals, B other, C
     * Finals] becomes [A, B].
     */
    private fun List<FeedItemTeaser?>.removeFinalsTeaserDuplicate(): List<FeedItemTeaser> {
        val finalsSet = mutableSetOf<String>()

        return this.fold(ArrayList<FeedItemTeaser?>()) { accumulator, feedItemTeaser ->
            val teaser = feedItemTeaser?.teaser
            if (teaser is ContentTeaser) {
                if (teaser.subType == "Finals") {
                    if (!finalsSet.contains(teaser.subType)) {
                        finalsSet.add(teaser.subType!!)
                        accumulator.add(feedItemTeaser)
                    }
                } else {
                    accumulator.add(feedItemTeaser)
                }
            } else {
                accumulator.add(feedItemTeaser)
            }
            accumulator
        }.filterNotNull()
    }

    /**
     * Copies the receiver and removes every ARTICLE item with the AudioStream subtype, then drops
     * nulls. The result is wrapped in Single.just, so it completes synchronously and never errors.
     */
    private fun List<FeedItemTeaser?>.removeLiveAudio(): Single<List<FeedItemTeaser>> {
        val feedItemTeaserList = ArrayList(this)
        val feedItemTeaserToRemove = arrayListOf<FeedItemTeaser>()

        for (feedItemTeaser in feedItemTeaserList) {
            if (feedItemTeaser != null &&
                feedItemTeaser.type == FeedItemTeaser.Type.ARTICLE &&
                feedItemTeaser.subType == FeedItemTeaser.SubType.AudioStream
            ) {
                feedItemTeaserToRemove.add(feedItemTeaser)
            }
        }
        for (feedItemTeaser in feedItemTeaserToRemove) {
            feedItemTeaserList.remove(feedItemTeaser)
        }
        return Single.just(feedItemTeaserList.filterNotNull())
    }
}
