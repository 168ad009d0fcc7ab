/*
 * Adapts the core match, live-blog and login services to the home feed's config interface by
 * turning match wrappers into compose match-unit models. Live data reaches the feed as flows:
 * live-blog post-count updates are joined with the polled match, and the polled all-matches stream
 * is mapped to card models and subscriptions. The suspend builders switch to the injected
 * dispatcher and block on the repository's Rx results there. buildCompetitionPrompt loads detail
 * data, picks the match item, refreshes the match unless it is live or halted, and turns its
 * mini-card view models into UI models. Login status and login pages go through the current core
 * configuration's login manager provider.
 */
package com.bradara.ucl.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.bradara.android.core.helper.MatchStates
import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.blockingGetHandledFor
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardLineupViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardStatisticsViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.HeadToHeadMiniCardViewModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardFormGuideViewModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.service.LiveBlogPostCounterService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.tmp.TmpAllMatcherCardWrapper
import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.android.core.ui.card.matchgroup.MatchGroupMiniCardModelBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.homefeed.data.legacy.teasers.MatchV2Teaser
import com.bradara.feature.homefeed.presentation.config.HFMatchSubscription
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.toCoreDataModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.features.datacard.components.minicards.ArticleVideoMiniCardUiModel
import com.bradara.features.datacard.components.minicards.FormGuideMiniCardUiModel
import com.bradara.features.datacard.components.minicards.FormGuideTeamUiModel
import com.bradara.features.datacard.components.minicards.H2HMiniCardUiModel
import com.bradara.features.datacard.components.minicards.H2HTeamUiModel
import com.bradara.features.datacard.components.minicards.InjuriesMiniCardUiModel
import com.bradara.features.datacard.components.minicards.MiniCardWithImageType
import com.bradara.features.datacard.components.minicards.MiniCardWithImageUiModel
import com.bradara.features.datacard.components.minicards.StandingsMiniCardUiModel
import com.bradara.features.datacard.components.minicards.StandingsMiniTeamUiModel
import com.bradara.ucl.rest.LegacyHomeFeedRepository
import com.bradara.uel.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class HomeFeedConfigImpl (
    private val application: Application,
    private val context: Context,
    private val compositionMapper: MatchUnitCompositionMapper,
    private val liveBlogService: LiveBlogPostCounterService,
    private val matchPollingService: MatchPollingService,
    private val repository: LegacyHomeFeedRepository,
    scheduler: CoroutineDispatcher
): IHomeFeedConfig {

    /**
     * For each post-count update, the pair's first value is passed to getMatch and its second is
     * written as liveBlogPostCount on the returned match, which is then mapped to an L-type unit
     * model. When the polling service has no match for that id, the update emits null.
     */
    private val cardsFlow: Flow<MatchUnitUiModel?> =
        liveBlogService.postCountUpdates.map {
            // apply sets the count before the let runs, so the mapped model already carries the
            // new post count.
            matchPollingService.getMatch(it.first)?.apply {
                this.liveBlogPostCount = it.second
            }?.let { match -> compositionMapper.matchWrapperToComposeMatchUnitData(match, null, CardType.L) }
        }

    /**
     * Both suspend builders run inside withContext on this dispatcher, so their blockingGet calls
     * hold one of its threads rather than the caller's thread.
     */
    private val dispatcher: CoroutineDispatcher = scheduler

    override fun fetchConfig(): Flow<Boolean> {
        // Bridges the provider's Rx login-status observable to a Flow with asFlow, so the
        // observable is subscribed only while the flow is collected.
        return UefaCoreConfiguration.current.loginManagerProvider.getLoginStatusObservable().asFlow()
    }

    override fun handleLogin(type: LoginType, regCampaignConstants: RegCampaignConstants) {
        // The when is used as an expression over LOGIN and SIGNUP, so any new LoginType constant
        // must get a branch here before the code compiles.
        val loginStatePage = when (type) {
            LoginType.LOGIN -> LoginManagerProvider.LoginPageType.LOGIN
            LoginType.SIGNUP -> LoginManagerProvider.LoginPageType.SIGNUP
        }

        // current is read once, so the login provider and the switcher competition passed to it
        // come from the same configuration instance.
        val config = UefaCoreConfiguration.current
        config.loginManagerProvider.openLoginPage(
            context,
            loginStatePage,
            regCampaignConstants,
            config.switcherCompetition
        )
    }

    /**
     * Loads all matches for the non-null teasers and blocks for the result. It then returns the ui
     * model of the all-matches wrapper that is the same object as card's teaser. The result is
     * null when the load yields null, when no item has that teaser, or when the wrapper's
     * allMatchesWrapper is null.
     */
    override suspend fun buildFeedItems(
        card: FeedItemTeaser,
        cardsData: List<FeedItemTeaser?>
    ): AllMatchesCardUiModel? = withContext(dispatcher) {
        // Null entries are dropped before the list is copied into the ArrayList the repository
        // receives. The loaded result is cast to a nullable list, so a null result ends the chain
        // with null.
        return@withContext (repository.loadAllMatches(application, card, ArrayList(cardsData.filterNotNull()))
            .blockingGetHandledFor(this) as List<FeedItemTeaser>?)
            ?.firstOrNull {
                // === compares identity, so only the exact teaser instance from card matches; an
                // equal but distinct wrapper in the loaded list is skipped.
                it.teaser is TmpAllMatcherCardWrapper && it.teaser === card.teaser
            }
            ?.let {
                (it.teaser as TmpAllMatcherCardWrapper).allMatchesWrapper?.uiModel
            }
    }

    /**
     * The S_PLUS mapping is applied on the Rx stream, and the mapped stream is then bridged to a
     * Flow; each polled match wrapper yields one unit model.
     */
    override fun subscribeAllMatchesCardUpdates(): Flow<MatchUnitUiModel> =
        matchPollingService.observeAllMatches().map { matchWrapper ->
            compositionMapper.matchWrapperToComposeMatchUnitData(matchWrapper, null, CardType.S_PLUS)
        }.asFlow()

    /**
     * Starts live blog polling for the selected match.
     */
    override fun updateSelection(matchId: String, matchCompetitionId: String) {
        liveBlogService.startPolling(matchId, matchCompetitionId)
    }

    /**
     * Clears the live blog entries stored in preferences.
     */
    override fun reset() {
        val preferences = liveBlogService.preferences
        // Writes an empty set under the service's key instead of removing the key. apply updates
        // the in-memory preferences at once and writes to disk in the background.
        preferences.sharedPrefs.edit().putStringSet(preferences.pairMatchIdPostCountKey, emptySet()).apply()
    }

    /**
     * Each polled match becomes a subscription keyed by its match id and carries an L-type unit
     * model. The mapping step never emits null, even though the element type is nullable.
     */
    override fun observeFeed(): Flow<HFMatchSubscription?> =
        matchPollingService.observeAllMatches().map {
            HFMatchSubscription(
                matchId = it.match.id,
                matchUnitUiModel = compositionMapper.matchWrapperToComposeMatchUnitData(it, null, CardType.L)
            )
        }.asFlow()

    /**
     * Read from the current core configuration on every access, so a configuration change is seen
     * on the next read.
     */
    override val seasonId: String
        get() = UefaCoreConfiguration.current.currentSeason

    /**
     * Returns the single cardsFlow instance; each collector runs the post-count mapping
     * separately.
     */
    override val feedFlow: Flow<MatchUnitUiModel?>
        get() = cardsFlow

    /**
     * Builds the home-feed match card for matchId. The match teaser is converted to a
     * MatchWrapper, and detail data is loaded and blocked on. The loaded match item is enriched
     * with sub cards when that call succeeds, and the match is refreshed when its state allows.
     * The resulting mini-card view models are then converted to UI models.
     */
    override suspend fun buildCompetitionPrompt(
        competition: Competition,
        matchId: String,
        cardsData: List<FeedItemTeaser>,
        labelModel: CompetitionLabelUiModel,
        uiResources: CoreUiResources,
        resources: Resources
    ): HFMatchCardUiModel {
        return withContext(dispatcher) {

            // Only a MatchV2Teaser whose match id equals matchId is replaced, in place on the
            // caller's item, with a MatchWrapper built from that match. This lets the MatchWrapper
            // search below find it. All other items pass through unchanged.
            val data = cardsData.filterNotNull().map {
                if (it.teaser is MatchV2Teaser && (it.teaser as MatchV2Teaser).match.id == matchId) {
                    it.teaser = MatchWrapper.create(context, MatchDataModelImpl.fromMatch(context, (it.teaser as MatchV2Teaser).match).toCoreDataModel())
                }
                it
            }

            // Blocks the dispatcher thread until the repository returns detail data for the single
            // requested matchId.
            val subscribe = repository.loadMatchDetailData(application, listOf(matchId), ArrayList(data)).blockingGet()

            // The loaded list must contain a MATCH item for matchId, since first throws otherwise.
            // A Failure result from the sub-card call falls back to the loaded MATCH item.
            val feedItemSubCards =
                subscribe
                    ?.first {
                        it.type == FeedItemTeaser.Type.MATCH &&
                                it.teaser is MatchWrapper && (it.teaser as MatchWrapper).match.id == matchId
                    }?.let {
                        // singleOrError turns an empty or multi-item sub-card stream into an
                        // error, which blockingGet then throws.
                        repository.handleFeedItemSubCards(context, it)
                            .singleOrError()
                            .blockingGet().value?.takeIf { value ->
                                value !is ResultWrapper.Failure
                            } as FeedItemTeaser? ?: it
                    }

            // The chosen item's teaser is cast to MatchWrapper. subCards stays null unless the
            // state check below passes.
            var match = feedItemSubCards?.teaser as MatchWrapper
            var subCards: List<FeedItemTeaser>? = null

            // Sub cards and a refreshed match are used only when the match is not live, abandoned,
            // postponed, cancelled or suspended. In those five states the mini cards are built
            // from the loaded match without sub cards.
            if (!MatchStates.isLive(match) && !MatchStates.isAbandoned(match) && !MatchStates.isPostponed(match) &&
                !MatchStates.isCancelled(match) && !MatchStates.isSuspended(match)
            ) {
                subCards = feedItemSubCards?.subCards
                // The polling service's copy of the match wins. If the service has none,
                // updateMatch is fetched and blocked on when the match is not upcoming or has a
                // pending update. For example, a finished match is fetched, while an upcoming
                // match with no pending update stays as loaded.
                match = matchPollingService.getMatch(match.match.id)
                    ?: if (MatchStates.isUpcoming(match).not() || match.hasPendingUpdate())
                        matchPollingService.updateMatch(match).blockingGet() else match
            }

            // showAllStandings is read from the shared preferences flag and defaults to false when
            // the flag was never written.
            val miniCardViewModels = MatchGroupMiniCardModelBuilder.buildMiniCards(
                context = context,
                match = match,
                optSubCards = subCards,
                showAllStandings = Preferences.getInstance().getSharedPrefs().getBoolean("PREF_SUB_CARDS_SHOW_ALL", false),
                resources = uiResources
            )

            // Built after the refresh step, so the unit model reflects the polled or updated
            // match.
            val matchUiModel = compositionMapper.matchWrapperToComposeMatchUnitData(match, null, CardType.L)

            // Each known mini-card view model type maps to one UI model whose click action wraps
            // that view model. Any other type returns null and is dropped by mapNotNull, and the
            // remaining cards keep the builder's order.
            miniCardViewModels.mapNotNull {
                // Standings rows take each lastMatches node's points as the score text. Form-guide
                // team names fall back to an empty string when null. H2H logos fall back to
                // ClubLogoData.EMPTY unless the model is a HeadToHeadViewModelImpl. The away H2H
                // score swaps the format arguments, so each side's own wins come first: with 3
                // home wins, 1 draw and 2 away wins, home gets (3, 1, 2) and away gets (2, 1, 3).
                when (it) {
                    is MiniCardLineupViewModelImpl -> MiniCardWithImageUiModel(
                        type = MiniCardWithImageType.LINEUPS,
                        title = resources.getString(R.string.match_card_mini_card_lineup),
                        imageId = it.drawableResId,
                        onClick = MiniCardLineupClickAction(it)
                    )
                    is CardViewGroupStandingsMiniModel -> StandingsMiniCardUiModel(
                        title = resources.getString(R.string.core_lib_all_standings_title),
                        teams = it.groupStandingsDataModel.lastMatches.map { node ->
                            StandingsMiniTeamUiModel(
                                clubLogoData = node.clubLogoData,
                                teamName = node.teamName,
                                scoreString = node.standingStats.points
                            )
                        },
                        onClick = CardStandingsMiniClickAction(it)
                    )
                    is MiniCardStatisticsViewModelImpl -> MiniCardWithImageUiModel(
                        type = MiniCardWithImageType.STATS,
                        title = resources.getString(R.string.match_card_mini_card_stats),
                        imageId = it.drawableResId,
                        onClick = MiniCardStatisticsClickAction(it)
                    )
                    is MiniCardNotPlayingViewModel -> InjuriesMiniCardUiModel(
                        title = resources.getString(R.string.match_group_card_injuries_not_playing),
                        teamLogoUrl = null,
                        teamName = it.teamName,
                        description = it.getStatusText(context),
                        onClick = MiniCardNotPlayingClickAction(it)
                    )
                    is CardArticleViewModel -> ArticleVideoMiniCardUiModel(
                        title = it.styledTitle.toString(),
                        backgroundImageUrl = null,
                        hasPlayIcon = false,
                        onClick = CardArticleClickAction(it)
                    )
                    is CardVideoViewModel -> ArticleVideoMiniCardUiModel(
                        title = it.spannableTitle.toString(),
                        backgroundImageUrl = it.thumbnailUrl,
                        hasPlayIcon = true,
                        onClick = CardVideoPlayAction(it, context)
                    )
                    is MiniCardFormGuideViewModel -> FormGuideMiniCardUiModel(
                        title = resources.getString(R.string.core_lib_club_stats_last_matches),
                        homeTeam = it.formGuideModel.homeTeam.let { teamFormModel ->
                             FormGuideTeamUiModel(
                                clubLogoData = ClubLogoData.of(teamFormModel.icon),
                                teamName = teamFormModel.teamName.orEmpty(),
                                lastMatchesCircles = it.formGuideModel.homeTeamMatches.map { res -> res.circleModel }
                            )
                        },
                        awayTeam = it.formGuideModel.awayTeam.let { teamFormModel ->
                            FormGuideTeamUiModel(
                                clubLogoData = ClubLogoData.of(teamFormModel.icon),
                                teamName = teamFormModel.teamName.orEmpty(),
                                lastMatchesCircles = it.formGuideModel.awayTeamMatches.map { res -> res.circleModel }
                            )
                        },
                        onClick = MiniCardFormGuideClickAction(it)
                    )
                    is HeadToHeadMiniCardViewModel -> H2HMiniCardUiModel(
                        title = resources.getString(R.string.match_card_mini_card_headTohead),
                        homeTeam = it.headToHeadViewModel.let { h2hModel ->
                            H2HTeamUiModel(
                                clubLogoData = (h2hModel as? HeadToHeadViewModelImpl)?.homeLogoData ?: ClubLogoData.EMPTY,
                                teamName = h2hModel.homeTeamName,
                                score = resources.getString(
                                    R.string.match_card_mini_card_h2h_wdl,
                                    h2hModel.homeWins,
                                    h2hModel.draws,
                                    h2hModel.awayWins
                                ),
                                onClick = HeadToHeadHomeTeamClickAction(it)
                            )
                        },
                        awayTeam = it.headToHeadViewModel.let { h2hModel ->
                            H2HTeamUiModel(
                                clubLogoData = (h2hModel as? HeadToHeadViewModelImpl)?.awayLogoData ?: ClubLogoData.EMPTY,
                                teamName = h2hModel.awayTeamName,
                                score = resources.getString(
                                    R.string.match_card_mini_card_h2h_wdl,
                                    h2hModel.awayWins,
                                    h2hModel.draws,
                                    h2hModel.homeWins
                                ),
                                onClick = HeadToHeadAwayTeamClickAction(it)
                            )
                        },
                        onClick = HeadToHeadMiniCardClickAction(it)
                    )
                    else -> null
                }
            }.let { optMiniCards ->
                HFMatchCardUiModel(
                    relevancyCompetition = competition,
                    unitUiModel = matchUiModel,
                    miniCardsUiModels = optMiniCards,
                    competitionLabelUiModel = labelModel
                )
            }
        }
    }
}
