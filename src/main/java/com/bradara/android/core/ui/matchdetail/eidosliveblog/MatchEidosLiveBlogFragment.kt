/*
 * Supplies match-specific data to a base Eidos live blog fragment: polling intervals, live blog
 * info, posts, summary, updates and a player-of-the-match item. onCreate reads args from the
 * bundle, then resolves matchWrapper from the polling service's cache or, on a miss, from a
 * MatchService load, and builds the adapter with competitionTheme(). onResume keeps matchWrapper
 * current from observeMatch. Until matchWrapper arrives, the poll intervals are null, live blog
 * info errors, and the POTM request returns null.
 */
package com.bradara.android.core.ui.matchdetail.eidosliveblog

import android.content.Context
import android.os.Bundle
import com.bradara.android.core.helper.MatchStates
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.eidos.helper.LiveBlogPaging
import com.bradara.android.core.component.eidosliveblog.BaseEidosLiveBlogFragment
import com.bradara.android.core.component.eidosliveblog.adapter.EidosLiveBlogAdapter
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.rest.service.StatsService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.EidosLiveblogService
import com.bradara.android.core.service.EidosLiveblogSummaryResponse
import com.bradara.android.core.service.EidosLiveblogSummaryService
import com.bradara.android.core.service.LiveBlogPostCounterService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.util.ParcelizeArgBundler
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.MatchEidosLiveBlogArgs
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.createSingle
import com.bradara.features.eidos.api.repository.EidosArticleDetailProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.uel.R
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

@AndroidEntryPoint(BaseEidosLiveBlogFragment::class)
@FragmentWithArgs
class MatchEidosLiveBlogFragment : Hilt_MatchEidosLiveBlogFragment() {

    /**
     * Assigned in onCreate from the "args" parcelable; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Arg(bundler = ParcelizeArgBundler::class)
    lateinit var args: MatchEidosLiveBlogArgs

    /**
     * Shared state for every loader and interval below; it is replaced by each emission from the
     * polling service while resumed.
     */
    private var matchWrapper: MatchWrapper? = null

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var sponsorService: SponsorsService

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var eidosArticleDetailProvider: EidosArticleDetailProvider

    /**
     * Lazy so MatchService is only created when the polling cache has no match in onCreate.
     */
    @Inject
    lateinit var matchServiceLazy: Lazy<MatchService>

    @Inject
    lateinit var liveblogBlogPostCounterService: LiveBlogPostCounterService

    @Inject
    lateinit var contextHelper: ContextStringsHelper

    @Inject
    lateinit var matchPollingService: MatchPollingService

    @Inject
    lateinit var eidosLiveblogService: EidosLiveblogService

    @Inject
    lateinit var eidosLiveblogSummaryService: EidosLiveblogSummaryService

    @Inject
    lateinit var eidosRepository: EidosRepository

    /**
     * Resolved on first access, so the fragment must be attached to resources by then.
     */
    override val summaryTitle: String by lazy {
        resources.getString(R.string.liveblog_match_summary)
    }

    override fun competitionTheme(): CompetitionTheme {
            // The invited-competition lookup uses both team ids; when it finds nothing, the theme
            // falls back to args.competitionId.
            val competition = with(settingsHelper) {
                getInvitedCompetition(
                    args.homeTeamId,
                    args.awayTeamId,
                    args.competitionId
                )
            }
            return competitionThemeFactory.create(
                competition?.competitionId ?: args.competitionId,
                args.seasonYear.toString(),
                ThemeCompetitionPhase.fromName(args.phaseName)
            )
        }

    /**
     * Polls once a minute while MatchStates.isLive or MatchStates.isSuspended holds, or while the elapsed time is at most one
     * day; otherwise returns null. States outside the listed checks count as Long.MAX_VALUE, so
     * they never pass the threshold. Example: kick-off two hours ago gives 7_200_000 ms, which is
     * under 86_400_000, so 60_000 is returned. Returns null while no match is loaded.
     */
    override val infoPollInterval: Long?
        get() = matchWrapper
            ?.run {
                // Finished, abandoned and cancelled matches measure from kick-off, upcoming and
                // postponed ones from full time; live, suspended and any other state fall through
                // to Long.MAX_VALUE.
                val millis = when {
                    MatchStates.isFinished(this) || MatchStates.isAbandoned(this) || MatchStates.isCancelled(this) -> millisSinceKickOff()
                    MatchStates.isUpcoming(this) || MatchStates.isPostponed(this) -> millisSinceFullTime()
                    else -> null
                } ?: Long.MAX_VALUE
                60_000L.takeIf {
                    MatchStates.isLive(this) || MatchStates.isSuspended(this) || millis <= POLL_DISMISS_MILLIS_THRESHOLD
                }
            }

    /**
     * Uses the same elapsed-time rule as infoPollInterval, plus a ten-second tier. Examples:
     * 7_200_000 ms after kick-off gives 10_000; 20_000_000 ms gives 60_000.
     */
    override val updatesPollInterval: Long?
        get() = matchWrapper
            ?.run {
                // Live or suspended matches always poll every ten seconds, whatever the elapsed
                // time.
                when {
                    MatchStates.isLive(this) || MatchStates.isSuspended(this) -> 10_000L
                    else -> {
                        val viewMillis = when {
                            MatchStates.isFinished(this) || MatchStates.isAbandoned(this) || MatchStates.isCancelled(this) -> millisSinceKickOff()
                            MatchStates.isUpcoming(this) || MatchStates.isPostponed(this) -> millisSinceFullTime()
                            else -> null
                        } ?: Long.MAX_VALUE
                        // Both bounds are inclusive: exactly 10_800_000 gives 10_000, exactly
                        // 86_400_000 gives 60_000, and 86_400_001 gives null.
                        when {
                            // Within three hours
                            viewMillis <= 10_800_000L -> 10_000L
                            viewMillis <= POLL_DISMISS_MILLIS_THRESHOLD -> 60_000L
                            // Don't refresh when the match is more than a day away
                            else -> null
                        }
                    }
                }
            }

    override val liveBlogClientType: BaseEidosLiveBlogFragment.LiveBlogClientType
        get() = BaseEidosLiveBlogFragment.LiveBlogClientType.MATCH

    /**
     * createSingle runs the suspend loader; a null result becomes NoSuchElementException, so the
     * Single errors instead of emitting null.
     */
    override fun loadLiveBlogInfo(context: Context): Single<LiveBlogInfo> =
        createSingle { loadMatchLiveBlogInfo(context) ?: throw NoSuchElementException("No live blog info") }

    /**
     * Returns null when no match is loaded yet. The post count is stored only when the returned
     * info has a non-empty id.
     */
    private suspend fun loadMatchLiveBlogInfo(context: Context): LiveBlogInfo? {
        return matchWrapper?.let { matchWrapper ->
            eidosLiveblogService.liveBlogContentProvider.loadLiveBlogInfo(
                context,
                LanguageHelper.getCurrentLanguageString(),
                matchWrapper
            )
        }?.also { liveBlogInfo ->
            if (liveBlogInfo.id.isNotEmpty()) {
                // matchWrapper is a mutable property, so it is read again here; if it has become
                // null, the info is returned without storing a count.
                val currentMatch = matchWrapper ?: return liveBlogInfo
                // Try getting current live blog post count for this match.
                eidosRepository.loadLiveBlogPosts(LanguageHelper.getCurrentLanguageString(), liveBlogInfo.id)?.also { response ->
                    // Store the current post count for this match.
                    liveblogBlogPostCounterService.updatePostCount(response.totalPosts, currentMatch.match.id)
                }
            }
        }
    }

    /**
     * Summary loading is tied to isInitialLoad, so only the first page requests it.
     * filterIsInstance checks only the raw class, so any other element types are dropped.
     */
    override fun loadPosts(
        context: Context,
        liveBlogInfo: LiveBlogInfo,
        paging: LiveBlogPaging,
        isInitialLoad: Boolean
    ): Single<List<PostWrapperViewModel<Any>>> = EidosLiveblogService.loadPosts(
        service = eidosLiveblogService,
        context = context,
        info = liveBlogInfo,
        paging = paging,
        summaryTitle = summaryTitle,
        isSummaryLoadingEnabled = isInitialLoad,
        matchDataModel = matchWrapper,
    ).map { posts -> posts.filterIsInstance<PostWrapperViewModel<Any>>() }

    /**
     * carouselVisible (the fourth argument) is false whenever MatchStates.isLive or MatchStates.isSuspended holds for the match.
     */
    override fun loadSummary(context: Context, liveBlogInfo: LiveBlogInfo): Single<ResponseWrapper<EidosLiveblogSummaryResponse>> =
        Single.just(matchWrapper)
            .flatMap { matchWrapper ->
                eidosLiveblogSummaryService.loadSummary(
                    context,
                    liveBlogInfo.id,
                    summaryTitle,
                    !MatchStates.isLive(matchWrapper) && !MatchStates.isSuspended(matchWrapper),
                    matchWrapper.match.id,
                    matchWrapper.match.competitionId
                )
            }

    /**
     * Same shape as loadPosts but with no summary; elements that are not
     * PostUpdateWrapperViewModel are dropped.
     */
    override fun loadUpdates(
        context: Context,
        liveBlogInfo: LiveBlogInfo,
        paging: LiveBlogPaging
    ): Single<List<PostUpdateWrapperViewModel<*>>> =
        EidosLiveblogService.loadUpdates(
            service = eidosLiveblogService,
            context = context,
            info = liveBlogInfo,
            paging = paging,
            matchDataModel = matchWrapper
        ).map { updates -> updates.filterIsInstance<PostUpdateWrapperViewModel<*>>() }

    /**
     * Returns null when the fragment is detached or the match has no POTM. Otherwise it builds a
     * Single that combines the article and the player's match statistics into one
     * PlayerOfTheMatchLiveBlogItem.
     */
    fun requestPlayerOfTheMatchData(): Single<Any>? {
        val context = context ?: return null
        val potm = matchWrapper?.match?.potm ?: return null
        // The sponsor config may be null and is passed through as is.
        val sponsorConfig = sponsorService.getSponsor(Sponsor.Tag.POTM)?.config
        val playerId = potm.playerId
        val matchId = potm.matchId
        val requestArticleDetail = createSingle {
            eidosArticleDetailProvider.getPlayerOfTheMatchArticle(playerId, matchId)
        }
        // Statistics failures become an empty list, so only an article failure makes the zipped
        // Single error.
        val statisticsRequest = StatsService.PlayerStats.loadMatchStats(context, matchId, playerId)
            .map { response -> response.statistics }
            .onErrorReturn { emptyList() }
        // zip emits once, after both requests succeed.
        return Single.zip(
            requestArticleDetail,
            statisticsRequest,
            BiFunction { article, statistics ->
                PlayerOfTheMatchLiveBlogItem(potm, sponsorConfig, article, statistics)
            }
        )
    }

    /**
     * Arguments are unpacked by hand, and order matters: args must be assigned before the match
     * lookup and competitionTheme() below read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments as stored by the FragmentArgs builder
        val arguments = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // Fails fast with IllegalStateException when this key is absent from the bundle.
        check(arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args")) {
            "required argument args is not set"
        }
        // If no "args" parcelable is present, args stays unset and the args.matchId read below
        // throws.
        arguments.getParcelable<MatchEidosLiveBlogArgs>("args")?.let { args = it }
        // hasBottomNavigation is only overwritten when the key is present; otherwise it keeps its
        // inherited value.
        if (arguments.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = arguments.getBoolean("hasBottomNavigation")
        }
        check(arguments.containsKey("trackingItemListName")) {
            "required argument trackingItemListName is not set"
        }
        trackingItemListName = arguments.getString("trackingItemListName")

        // The polling service's cached match is used first, which avoids a network load when it is
        // already known.
        matchWrapper = matchPollingService.getMatch(args.matchId)
        if (matchWrapper == null) {
            // Load errors are swallowed, leaving matchWrapper null until onResume's observer
            // delivers a match.
            val matchService = matchServiceLazy.get()
            disposables.add(
                matchService.loadMatch(requireContext(), args.matchId)
                    .subscribe({ matchWrapper ->
                        this.matchWrapper = matchWrapper
                    }, {
                    })
            )
        }

        // Starts with no items. competitionTheme() is evaluated here, after args is set.
        adapter = EidosLiveBlogAdapter(
            competitionTheme(),
            contextHelper,
            eidosLiveblogService.environment
        )
    }

    /**
     * A new observeMatch subscription is added on every resume, and each emission replaces
     * matchWrapper, so intervals and loaders see the latest state.
     */
    override fun onResume() {
        super.onResume()
        disposables.add(
            matchPollingService.observeMatch(args.matchId)
                .subscribe({ matchWrapper ->
                    this.matchWrapper = matchWrapper
                }, {
                })
        )
    }

    companion object {
        // Beyond one day from the match no polling happens.
        private const val POLL_DISMISS_MILLIS_THRESHOLD = 86_400_000L
    }
}
