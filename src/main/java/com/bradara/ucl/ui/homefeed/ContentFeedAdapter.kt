/*
 * Drives a RecyclerView feed: it holds a list of FeedItemTeaser rows, maps each row to a numeric
 * view type by its type, subtype and teaser class, creates the matching card holder and binds it
 * with competition theming and a competition label. Live match data from MatchPollingService
 * enters through onMatchUpdated, which swaps the row's teaser, redraws the row only while it is on
 * screen and forwards the wrapper to the registered match observers. setFeedItemTeaserList
 * rebuilds the match-id index and the video list that later updates depend on, and
 * removeItemTeaserByType shifts those indexes. onPause, onResume and onDestroyView carry the
 * screen lifecycle to ad views, standings compositions and React roots, while
 * subscribeMatchUpdater and unSubscribeMatchUpdater bracket live polling. The companion holds the
 * view type ids and addLeaderBoard, which inserts banner rows into a list before the list is
 * handed to the adapter.
 */
package com.bradara.ucl.ui.homefeed

import android.util.SparseArray
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.ReactRootView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.RoundDataModel
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.compose.audio.AudioShowCardClickListener
import com.bradara.android.core.component.ui.compose.audio.AudioShowData
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.ScreenTracking
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.model.AudioStreamTeaser
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.allmatches.AllMatchesCardVIewV2
import com.bradara.android.core.ui.allmatches.MatchUpdateObservable
import com.bradara.android.core.ui.allmatches.MatchUpdateObserver
import com.bradara.android.core.ui.card.ArticleCardViewHolder
import com.bradara.android.core.ui.card.CardSponsoredViewHolder
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.card.MatchCardSize
import com.bradara.android.core.ui.card.MatchCardViewHolder
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewHolder
import com.bradara.android.core.ui.component.CardSponsoredComponentViewHolder
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewHolder
import com.bradara.android.core.ui.component.videocard.VideoCardViewHolder
import com.bradara.android.core.ui.draw.card.DrawCardViewHolder
import com.bradara.android.core.ui.login.LoginPromotionCardViewHolder
import com.bradara.android.core.ui.standings.StandingsCardViewHolder
import com.bradara.android.core.ui.view.ad.AdViewHolder
import com.bradara.android.core.ui.view.ad.UefaAdView
import com.bradara.android.core.ui.view.ad.UefaAdViewModelImpl
import com.bradara.android.core.ui.view.ad.UefaAdViewModelTeaser
import com.bradara.ucl.R
import com.bradara.ucl.ui.audioshow.AudioShowCardViewHolder
import com.bradara.ucl.ui.card.BarometerEvolutionViewHolder
import com.bradara.ucl.ui.card.BaseReactNativeGameCardViewHolder
import com.bradara.ucl.ui.card.GamingRailCardViewHolder
import com.bradara.ucl.ui.card.GotwCardViewHolder
import com.bradara.ucl.ui.card.InAppNotificationTriggerCardViewHolder
import com.bradara.ucl.ui.card.PotwCardViewHolder
import com.bradara.ucl.ui.card.SponsorsViewHolder
import com.bradara.ucl.ui.card.WebLinkCardViewHolder
import com.bradara.ucl.ui.viewmodel.TeamOfTheWeekSponsoredViewModelImpl
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.JvmStatic

class ContentFeedAdapter(
    private val trackingScreen: ScreenTracking?,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val onAudioShowCallback: AudioShowCardClickListener,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val themeProvider: ThemeProvider,
    private val settingsHelper: SettingsHelperV2
) : RecyclerView.Adapter<FeedItemTeaserCardViewHolder>(), MatchUpdateObservable {

    /**
     * Written by setFeedItemTeaserList together with the list it belongs to.
     */
    private var activeRound: RoundDataModel? = null
    /**
     * Outer confetti listener; bound competition winner rows only reach it through a wrapper that
     * checks visibility first.
     */
    private var fullScreenConfettiStartListener: CompetitionWinnerViewHolder.FullScreenConfettiAnimationListener? = null
    /**
     * Used for visibility checks. While it is null, live match updates change the data without
     * notifying, and confetti never starts.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * One observer per match id; a second addMatchObserver for the same id replaces the first.
     */
    private val matchUpdateObserverDictionary: MutableMap<String, MatchUpdateObserver> = mutableMapOf()
    /**
     * Latest wrapper for each match id that had no per-id observer when its update arrived;
     * updateMatchObserver replays these.
     */
    private val matchWrapperMap: MutableMap<String, MatchWrapper> = mutableMapOf()
    /**
     * Observers for every match update; addAllMatchesObserver keeps it free of duplicates.
     */
    private val allMatchesUpdateObserverList: MutableList<MatchUpdateObserver> = mutableListOf()

    /**
     * All VIDEO-typed rows, passed to video holders so a card can offer the other feed videos as
     * well.
     */
    private val feedVideoTeasers = mutableListOf<FeedItemTeaser>()
    private var feedItemTeaserList = mutableListOf<FeedItemTeaser>()
    /**
     * Adapter positions of bound matchday summary rows, used by onPause and onResume.
     */
    private var updatableObjectsPositions = mutableListOf<Int>()
    /**
     * Match id to the first row showing that match; rows after a duplicate id are not indexed.
     */
    private var matchIdPositionMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Every ad view created by onCreateViewHolder, kept so lifecycle calls reach the ads even when
     * their rows are off screen.
     */
    private val adViews = mutableSetOf<UefaAdView>()
    /**
     * React roots of bound game cards, unmounted in onDestroyView.
     */
    private val reactRootViews = mutableSetOf<ReactRootView?>()
    /**
     * While false, onMatchUpdated drops every update, including the observer forwarding and the
     * caching in matchWrapperMap.
     */
    private var isVisible = true

    /**
     * Holds the all-matches subscription and the one-off match refreshes started in
     * onBindViewHolder, so unSubscribeMatchUpdater cancels both.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Returns the adapter's own list, not a copy; setFeedItemTeaserList swaps in a new list, so a
     * reference held before that call no longer reflects the feed.
     */
    fun getFeedItemTeaserList(): List<FeedItemTeaser> = feedItemTeaserList

    /**
     * Null for an out-of-range position instead of throwing.
     */
    private fun getFeedItemTeaser(position: Int): FeedItemTeaser? =
        feedItemTeaserList.getOrNull(position)

    /**
     * Rebuilds the video list from scratch, so it has to run again after the row list is replaced.
     */
    private fun loadAllVideosFromFeed() {
        feedVideoTeasers.clear()
        feedItemTeaserList.forEach {
            if (FeedItemTeaser.Type.VIDEO == it.type) {
                feedVideoTeasers.add(it)
            }
        }
    }

    /**
     * Entry point for every polled match. The row is found through matchIdPositionMap, so only the
     * first row for an id is refreshed.
     */
    private fun onMatchUpdated(matchWrapper: MatchWrapper?) {
        if (!isVisible || matchWrapper == null) return
        // Null when the match is not in the feed; observers are still informed below.
        val index = matchIdPositionMap[matchWrapper.id]
        if (index != null) {
            val teaser = feedItemTeaserList[index].teaser
            if (teaser is MatchWrapper) {
                // The rebuilt row keeps the old subtype, relevancy code and sub cards, and only
                // the wrapper changes; if create returns null, the old row stays.
                val feedItemTeaser = FeedItemTeaser.create(
                    FeedItemTeaser.Type.MATCH_V2,
                    matchWrapper,
                    feedItemTeaserList[index].subType,
                    feedItemTeaserList[index].relevancyCompetitionCode,
                    feedItemTeaserList[index].subCards
                )
                if (feedItemTeaser != null) {
                    feedItemTeaserList[index] = feedItemTeaser
                }
                // Only rows inside the visible range are redrawn. Rows off screen pick up the new
                // data when they are next bound, because the list already holds it.
                layoutManager?.let {
                    if (it.findFirstVisibleItemPosition() <= index && it.findLastVisibleItemPosition() >= index) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
        // A per-id observer gets the wrapper directly; otherwise the wrapper is cached so
        // updateMatchObserver can deliver it once an observer exists.
        matchUpdateObserverDictionary[matchWrapper.id]?.onMatchUpdated(matchWrapper) ?: run {
            matchWrapperMap[matchWrapper.id] = matchWrapper
        }
        allMatchesUpdateObserverList.forEach { allMatchesObserver ->
            allMatchesObserver.onMatchUpdated(matchWrapper)
        }
    }

    /**
     * Repeated adds of the same observer are ignored, so it receives each update once.
     */
    override fun addAllMatchesObserver(allMatchesUpdateObserver: MatchUpdateObserver) {
        if (!allMatchesUpdateObserverList.contains(allMatchesUpdateObserver)) {
            allMatchesUpdateObserverList.add(allMatchesUpdateObserver)
        }
    }

    /**
     * Registers the single observer for one match id.
     */
    override fun addMatchObserver(matchUpdateObserver: MatchUpdateObserver, matchId: String) {
        matchUpdateObserverDictionary[matchId] = matchUpdateObserver
    }

    override fun getItemCount(): Int = feedItemTeaserList.size

    /**
     * Picks the card layout from the row's type, then from the teaser class or subtype. Rows that
     * match no rule get RecyclerView.INVALID_TYPE, which onCreateViewHolder turns into a
     * FallbackViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val teaser = feedItemTeaserList[position]
        return when (teaser.type) {
            FeedItemTeaser.Type.ARTICLE -> {
                // ARTICLE rows are split by teaser class. For example, an AudioStreamTeaser gives
                // the audio card, and any class not listed gives the plain video card.
                when (teaser.teaser) {
                    is AudioStreamTeaser -> VIEW_TYPE_AUDIO_CARD
                    is ContentTeaser -> VIEW_TYPE_ARTICLE
                    is TeamOfTheWeekSponsoredViewModelImpl -> VIEW_TYPE_TOTW_CARD
                    else -> VIEW_TYPE_VIDEO
                }
            }
            FeedItemTeaser.Type.NEWS_HEADER -> VIEW_TYPE_NEWS_HEADER
            FeedItemTeaser.Type.VIDEO -> {
                // A null subtype and any subtype other than the three sponsored video kinds both
                // give the plain video card.
                teaser.subType?.let {
                    when (it) {
                        FeedItemTeaser.SubType.Moments -> VIEW_TYPE_VIDEO_MOMENTS
                        FeedItemTeaser.SubType.Assists -> VIEW_TYPE_VIDEO_ASSISTS
                        FeedItemTeaser.SubType.Saves -> VIEW_TYPE_VIDEO_SAVES
                        else -> VIEW_TYPE_VIDEO
                    }
                } ?: run {
                    VIEW_TYPE_VIDEO
                }
            }
            FeedItemTeaser.Type.MATCH_V2 -> VIEW_TYPE_MATCH
            FeedItemTeaser.Type.LEADERBOARD -> {
                // The teaser must be a UefaAdViewModelTeaser, and its first component is the ad
                // model; any other teaser class throws a ClassCastException.
                val (adViewModel) = teaser.teaser as UefaAdViewModelTeaser
                // These strings are the same targeting positions that addLeaderBoard gives the
                // second and third banners; any other value counts as the first banner.
                when (adViewModel.targetingPos) {
                    "smartphone_middle" -> VIEW_TYPE_LEADERBOARD_SECOND
                    "smartphone_bottom" -> VIEW_TYPE_LEADERBOARD_THIRD
                    else -> VIEW_TYPE_LEADERBOARD_FIRST
                }
            }
            FeedItemTeaser.Type.DRAW_V2 -> VIEW_TYPE_DRAW
            FeedItemTeaser.Type.MATCHDAY_SUMMARY -> VIEW_TYPE_MATCHDAY_SUMMARY
            FeedItemTeaser.Type.MATCH_SUMMARY -> VIEW_TYPE_MATCH_SUMMARY
            FeedItemTeaser.Type.COMPETITION_WINNER -> VIEW_TYPE_COMPETITION_WINNER
            FeedItemTeaser.Type.WEB_LINK -> VIEW_TYPE_WEB_LINK
            FeedItemTeaser.Type.ALL_MATCHES_V2 -> VIEW_TYPE_ALL_MATCH_CARD
            FeedItemTeaser.Type.VIDEO_FEATURED -> VIEW_TYPE_FEATURED_VIDEOS
            FeedItemTeaser.Type.GAMING -> {
                // Only the two home-card subtypes are supported; other gaming rows get the invalid
                // type.
                when {
                    teaser.subType == FeedItemTeaser.SubType.GOTW_HOME_CARD -> VIEW_TYPE_GOTW
                    teaser.subType == FeedItemTeaser.SubType.POTW_HOME_CARD -> VIEW_TYPE_POTW
                    else -> RecyclerView.INVALID_TYPE
                }
            }
            FeedItemTeaser.Type.GAMING_RAIL -> VIEW_TYPE_GAMING_RAIL
            FeedItemTeaser.Type.SRP -> VIEW_TYPE_SPONSORS
            // Only the in-app notification subtype has a layout.
            FeedItemTeaser.Type.EXAMPLE_FEED -> when (teaser.subType) {
                FeedItemTeaser.SubType.IN_APP_NOTIFICATION_CARD -> VIEW_TYPE_EXAMPLE_IN_APP_NOTIFICATION
                else -> RecyclerView.INVALID_TYPE
            }
            FeedItemTeaser.Type.LIVE_AUDIO -> VIEW_TYPE_LIVE_AUDIO_CARD
            FeedItemTeaser.Type.PLAYER_SEASON_STATS -> VIEW_TYPE_PLAYER_SEASON_STATS
            FeedItemTeaser.Type.TEAM_SEASON_STATS -> VIEW_TYPE_TEAM_SEASON_STATS
            FeedItemTeaser.Type.SIGNUP -> VIEW_TYPE_SIGNUP
            FeedItemTeaser.Type.BAROMETER_EVOLUTION -> VIEW_TYPE_BAROMETER_EVOLUTION
            FeedItemTeaser.Type.TICKET_PROMOTION -> VIEW_TYPE_TICKETING_PROMOTION
            else -> RecyclerView.INVALID_TYPE
        }
    }

    /**
     * Types with no case here, which include the news header, matchday summary, match summary and
     * live audio types as well as RecyclerView.INVALID_TYPE, fall to FallbackViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FeedItemTeaserCardViewHolder {
        return when (viewType) {
            VIEW_TYPE_ARTICLE -> ArticleCardViewHolder.create(viewGroup)
            VIEW_TYPE_VIDEO -> VideoCardViewHolder.create(viewGroup)
            // All three sponsored video subtypes share one holder class; their view types stay
            // apart, so pools are not shared between them.
            VIEW_TYPE_VIDEO_SAVES, VIEW_TYPE_VIDEO_ASSISTS, VIEW_TYPE_VIDEO_MOMENTS -> CardSponsoredComponentViewHolder.create(viewGroup)
            VIEW_TYPE_TOTW_CARD -> CardSponsoredViewHolder.create(viewGroup)
            VIEW_TYPE_MATCH -> MatchCardViewHolder.create(viewGroup)
            VIEW_TYPE_WEB_LINK -> WebLinkCardViewHolder.create(viewGroup)
            VIEW_TYPE_DRAW -> DrawCardViewHolder.create(viewGroup)
            VIEW_TYPE_GOTW -> GotwCardViewHolder.create(viewGroup)
            VIEW_TYPE_POTW -> PotwCardViewHolder.create(viewGroup)
            // The three banner types share AdViewHolder. Each new ad view is recorded so pause,
            // resume and destroy reach it.
            VIEW_TYPE_LEADERBOARD_FIRST, VIEW_TYPE_LEADERBOARD_SECOND, VIEW_TYPE_LEADERBOARD_THIRD -> {
                AdViewHolder.create(viewGroup).also {
                    adViews.add(it.adView!!)
                }
            }
            VIEW_TYPE_COMPETITION_WINNER -> CompetitionWinnerViewHolder.create(viewGroup)
            VIEW_TYPE_ALL_MATCH_CARD -> {
                // Gets this adapter as its MatchUpdateObservable, which it can use to register
                // match observers.
                AllMatchesCardVIewV2(ComposeView(viewGroup.context), this, uiResources, themeProvider, settingsHelper)
            }
            VIEW_TYPE_FEATURED_VIDEOS -> FeaturedVideosViewHolder.create(viewGroup)
            VIEW_TYPE_GAMING_RAIL -> GamingRailCardViewHolder.create(viewGroup)
            VIEW_TYPE_PLAYER_SEASON_STATS, VIEW_TYPE_TEAM_SEASON_STATS -> TopPerformerCardViewHolder.create(viewGroup)
            VIEW_TYPE_SIGNUP -> LoginPromotionCardViewHolder.create(viewGroup)
            VIEW_TYPE_EXAMPLE_IN_APP_NOTIFICATION -> InAppNotificationTriggerCardViewHolder.create(viewGroup)
            VIEW_TYPE_AUDIO_CARD -> AudioShowCardViewHolder.create(viewGroup, onAudioShowCallback)
            VIEW_TYPE_SPONSORS -> SponsorsViewHolder.create(viewGroup)
            VIEW_TYPE_BAROMETER_EVOLUTION -> BarometerEvolutionViewHolder.create(viewGroup)
            // Ticket promotions reuse the article card, and onBindViewHolder binds them as
            // articles.
            VIEW_TYPE_TICKETING_PROMOTION -> ArticleCardViewHolder.create(viewGroup)
            else -> FallbackViewHolder.create(viewGroup)
        }
    }

    /**
     * Lets the holder release whatever it holds when RecyclerView reuses it.
     */
    override fun onViewRecycled(holder: FeedItemTeaserCardViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Destroys every ad view and unmounts every React root created so far, then drops the observer
     * registrations. Match subscriptions are left to unSubscribeMatchUpdater.
     */
    fun onDestroyView() {
        adViews.forEach {
            it.onDestroyView()
        }
        reactRootViews.forEach {
            it?.unmountReactApplication()
        }
        adViews.clear()
        reactRootViews.clear()
        matchUpdateObserverDictionary.clear()
        allMatchesUpdateObserverList.clear()
    }

    /**
     * Sets isVisible to false first so that polled updates stop changing rows while the screen is
     * paused.
     */
    fun onPause(recyclerView: RecyclerView) {
        isVisible = false
        // findViewHolderForAdapterPosition returns null for rows not laid out, so only attached
        // standings holders dispose their composition.
        updatableObjectsPositions.forEach { position ->
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is StandingsCardViewHolder) {
                holder.standingsView.disposeComposition()
            }
        }
        adViews.forEach {
            it.onPause()
        }
    }

    /**
     * Mirrors onPause. Updates dropped while paused are not replayed, so the match rows keep their
     * last data until the next poll.
     */
    fun onResume(recyclerView: RecyclerView) {
        isVisible = true
        updatableObjectsPositions.forEach { position ->
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is StandingsCardViewHolder) {
                holder.standingsView.createComposition()
            }
        }
        adViews.forEach {
            it.onResume()
        }
    }

    /**
     * Removes at most one row: the loop keeps overwriting index, so the last row of the given type
     * is the one removed. For types [A, B, A] and A, index ends at 2.
     */
    fun removeItemTeaserByType(type: FeedItemTeaser.Type) {
        val feedCount = itemCount
        var index: Int? = null
        // An empty feed, or no row of the type, leaves index null and changes nothing.
        if (feedCount > 0) {
            for (i in 0 until feedCount) {
                getFeedItemTeaser(i)?.let {
                    if (type == it.type) {
                        index = i
                    }
                }
            }
        }
        index?.let { removed ->
            feedItemTeaserList.removeAt(removed)
            // The rows after the removed one move up by one, and so do their remembered positions.
            matchIdPositionMap = matchIdPositionMap.filterValues { it != removed }
                .mapValues { if (it.value > removed) it.value - 1 else it.value }.toMutableMap()
            // With removed = 2, positions [1, 2, 5] become [1, 4].
            updatableObjectsPositions = updatableObjectsPositions.filter { it != removed }
                .map { if (it > removed) it - 1 else it }.toMutableList()
            notifyItemRemoved(removed)
        }
    }

    /**
     * Only the per-id registration is dropped; a wrapper already cached for that id stays in
     * matchWrapperMap.
     */
    override fun removeMatchObserver(matchId: String) {
        matchUpdateObserverDictionary.remove(matchId)
    }

    fun setFeedItemTeaserList(
        feedItemTeaserList: List<FeedItemTeaser>,
        activeRound: RoundDataModel?
    ) {
        // The rows shown so far are reported removed before the new list is reported inserted.
        notifyItemRangeRemoved(0, this.feedItemTeaserList.size)
        // A copy is taken, so later changes to the caller's list do not move rows behind
        // RecyclerView's back.
        this.feedItemTeaserList = ArrayList(feedItemTeaserList)
        // Positions from the old list no longer apply; matchday summary positions refill as rows
        // are bound.
        updatableObjectsPositions = ArrayList()
        matchIdPositionMap = HashMap()
        this.activeRound = activeRound

        // For an empty list the range is 0..-1, which runs zero times.
        val size = feedItemTeaserList.size - 1
        for (i in 0..size) {
            val feedItemTeaser = feedItemTeaserList[i] ?: return
            val teaser = feedItemTeaser.teaser

            if (teaser is MatchWrapper) {
                // If a match appears twice, its first row keeps the entry; for the ids [m1, m2,
                // m1] the map is m1 to 0 and m2 to 1.
                if (!matchIdPositionMap.containsKey(teaser.id)) {
                    matchIdPositionMap[teaser.id] = i
                }
            }
        }

        // Has to run after the new list is assigned, because it reads this.feedItemTeaserList.
        loadAllVideosFromFeed()

        notifyItemRangeInserted(0, this.feedItemTeaserList.size)
    }

    /**
     * Bound competition winner rows can reach this listener only while they are visible.
     */
    fun setFullScreenConfettiStartListener(onConfettiStartListener: CompetitionWinnerViewHolder.FullScreenConfettiAnimationListener) {
        fullScreenConfettiStartListener = onConfettiStartListener
    }

    /**
     * Without a layout manager, live updates and confetti are never shown immediately.
     */
    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    /**
     * Each call adds another subscription to all polled matches, so it pairs with one
     * unSubscribeMatchUpdater.
     */
    fun subscribeMatchUpdater() {
        compositeDisposable.add(
            MatchPollingService.subscribeAllMatches()
                .subscribe {
                    onMatchUpdated(it)
                }
        )
    }

    /**
     * clear() disposes the current subscriptions but keeps the container usable, so
     * subscribeMatchUpdater can be called again afterwards.
     */
    fun unSubscribeMatchUpdater() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Every audio row in the feed gets the same new state, whatever show it holds.
     */
    fun updateAudioShowData(audioShowData: AudioShowData) {
        feedItemTeaserList.filter { feedItemTeaser ->
            feedItemTeaser.teaser is AudioStreamTeaser
        }.forEach { feedItemTeaserAudio ->
            val index = feedItemTeaserList.indexOf(feedItemTeaserAudio)
            val audioStreamTeaser = feedItemTeaserAudio.teaser as AudioStreamTeaser

            // Only the playback state is taken over from the given audio show data
            feedItemTeaserAudio.teaser = audioStreamTeaser.copy(audioStreamTeaser.audioShowData.copy(state = audioShowData.state))

            notifyItemChanged(index)
        }
    }

    /**
     * Rows are matched to the new wrappers by id; rows with no match keep their data and are not
     * redrawn.
     */
    fun updateDrawWrappers(drawWrappers: List<DrawWrapper>) {
        feedItemTeaserList.filter { feedItemTeaser ->
            feedItemTeaser.teaser is DrawWrapper
        }.forEach { feedItemTeaserDraw ->
            val index = feedItemTeaserList.indexOf(feedItemTeaserDraw)
            val drawWrapper = feedItemTeaserDraw.teaser as DrawWrapper
            val newDrawWrapper = drawWrappers.firstOrNull { wrapper -> wrapper.id == drawWrapper.id }
            newDrawWrapper?.let {
                // Results are always taken over, but the teaser detail only when the new wrapper
                // carries one. The existing wrapper is changed in place.
                drawWrapper.drawResults = it.drawResults
                it.drawDetail?.let { drawTeaser ->
                    drawWrapper.drawTeaser = drawTeaser
                }
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Replays every cached wrapper to its per-id observer and to all all-matches observers. The
     * cache is not cleared, so each call sends the same wrappers again.
     */
    override fun updateMatchObserver() {
        matchWrapperMap.keys.forEach { key ->
            matchUpdateObserverDictionary[key]?.onMatchUpdated(matchWrapperMap[key])
            allMatchesUpdateObserverList.forEach { allMatchesObserver ->
                allMatchesObserver.onMatchUpdated(matchWrapperMap[key])
            }
        }
    }

    override fun onBindViewHolder(viewHolder: FeedItemTeaserCardViewHolder, _position: Int) {
        // The holder's current adapter position is used instead of the passed one
        val position = viewHolder.adapterPosition
        val teaser = feedItemTeaserList[position]
        // The relevancy code chooses the competition that sets the theme, logo and name on every
        // card.
        val competition = CompetitionHelper.getCompetitionByRelevancyCompetitionCode(
            UefaCoreConfiguration.get().supportedCompetitionList, teaser.relevancyCompetitionCode
        )
        val competitionName: String = competition.competitionNameForLang()
        val competitionThemeData = competitionThemeFactory.create(competition.competitionId)

        // Compares the app's own competition with the row's competition to decide whether the
        // badge is shown.
        val shouldShowCompetitionLabel = settingsHelper.shouldShowMatchCompetitionBadge(
            UefaCoreConfiguration.get().competitionId,
            competition.competitionId
        )

        val competitionLabelViewModel = CompetitionLabelViewModel(
            competitionThemeData.resources.competitionLogoId(),
            competitionName,
            shouldShowCompetitionLabel
        )

        // Game cards are recorded for unmounting and bound here, whatever their view type; the
        // when below still runs for them as well.
        if (viewHolder is BaseReactNativeGameCardViewHolder) {
            reactRootViews.add(viewHolder.reactRootView)
            viewHolder.onBind(
                trackingScreen,
                position,
                competition.competitionId,
                shouldShowCompetitionLabel,
                competitionThemeData.theme)
        }

        // The type is computed again from the data at the holder's current position, so it follows
        // the row even if it moved after the holder was created.
        when (getItemViewType(position)) {
            VIEW_TYPE_MATCH -> {
                val vh = viewHolder as MatchCardViewHolder
                var matchTeaser = teaser.teaser as MatchWrapper

                var subCards: List<FeedItemTeaser>? = null

                // Matches that need refreshing take the polling service's cached copy if one
                // exists, and only those pass their sub cards to the card.
                if (matchTeaser.shouldBeUpdated()) {
                    val cachedMatchWrapper = MatchPollingService.getMatchWrapper(matchTeaser.id)
                    subCards = feedItemTeaserList[position].subCards

                    // With no cached copy, the stale teaser is shown for now; the refresh result
                    // goes through onMatchUpdated, which replaces the row and redraws it if it is
                    // visible.
                    if (cachedMatchWrapper == null) {
                        compositeDisposable.add(
                            MatchPollingService.updateMatch(matchTeaser)
                                .subscribe {
                                    onMatchUpdated(it)
                                }
                        )
                    } else {
                        matchTeaser = cachedMatchWrapper
                    }
                }

                vh.displayMatchWrapper(matchTeaser, subCards, competitionThemeData, competitionLabelViewModel, MatchCardSize.DEFAULT)
            }
            VIEW_TYPE_VIDEO -> {
                val vh = viewHolder as VideoCardViewHolder
                vh.displayForCompetition(
                    teaser,
                    feedVideoTeasers,
                    competitionThemeData.theme,
                    competitionLabelViewModel
                )
            }
            VIEW_TYPE_VIDEO_ASSISTS,VIEW_TYPE_VIDEO_SAVES,VIEW_TYPE_VIDEO_MOMENTS -> {
                val vh = viewHolder as CardSponsoredComponentViewHolder
                vh.displayForCompetition(
                    teaser,
                    competition.competitionId,
                    feedVideoTeasers,
                    competitionThemeData.theme,
                    competitionLabelViewModel
                )
            }
            VIEW_TYPE_DRAW -> {
                val vh = viewHolder as DrawCardViewHolder
                // The wrapper in the list is changed in place so it carries the competition code
                // of this row's competition.
                val draw = teaser.teaser as DrawWrapper
                draw.competitionCode = competition.competitionCode
                vh.displayDrawWrapper(draw, competitionThemeData.theme, competitionThemeData.resources, competitionLabelViewModel)
            }
            VIEW_TYPE_SPONSORS -> {
                viewHolder.displayFeedItemTeaser(teaser, competitionThemeData.theme)
            }
            VIEW_TYPE_ARTICLE, VIEW_TYPE_TICKETING_PROMOTION -> {
                val vh = viewHolder as ArticleCardViewHolder
                vh.displayForCompetition(
                    teaser,
                    competitionThemeData.panenka,
                    competitionLabelViewModel,
                    SettingsHelper.getArticleSponsorConfig(
                        vh.context,
                        competitionThemeData.competition,
                        (teaser.teaser as ContentTeaser).sponsor
                    )
                )
            }
            VIEW_TYPE_TOTW_CARD -> {
                viewHolder.displayFeedItemTeaser(teaser, competitionThemeData.theme)
            }
            VIEW_TYPE_PLAYER_SEASON_STATS, VIEW_TYPE_TEAM_SEASON_STATS -> {
                val vh = viewHolder as TopPerformerCardViewHolder
                vh.displayForCompetition(
                    teaser,
                    competitionThemeData.theme,
                    competitionLabelViewModel
                )
            }
            VIEW_TYPE_BAROMETER_EVOLUTION -> {
                // A separate label model: the header uses the barometer rule for the selected
                // competition instead of the match badge rule.
                val barometerModel = CompetitionLabelViewModel(
                    competitionThemeData.resources.competitionLogoId(),
                    competitionName,
                    settingsHelper.shouldShowCompetitionHeaderForBarometerGivenTheSelectedCompetition(competition.competitionId)
                )
                val vH = viewHolder as BarometerEvolutionViewHolder
                vH.displayForCompetition(competitionThemeData, barometerModel)
            }
            VIEW_TYPE_GOTW -> viewHolder.displayFeedItemTeaser(teaser, competitionThemeData.theme)
            VIEW_TYPE_POTW -> viewHolder.displayFeedItemTeaser(teaser, competitionThemeData.theme)
            VIEW_TYPE_AUDIO_CARD -> {
                (viewHolder as AudioShowCardViewHolder).bind(
                    (teaser.teaser as AudioStreamTeaser).audioShowData,
                    competitionThemeData.theme,
                    competitionThemeData.competition
                )
            }
            else -> {
                // Holders without a case of their own, including the fallback, draw the row
                // through the shared displayFeedItemTeaser call.
                viewHolder.displayFeedItemTeaser(teaser, competitionThemeData.theme)

                // Matchday summary positions are remembered so onPause and onResume can detach and
                // reattach their standings views. The list is reset by setFeedItemTeaserList and
                // shifted by removeItemTeaserByType.
                if (getItemViewType(position) == VIEW_TYPE_MATCHDAY_SUMMARY) {
                    if (!updatableObjectsPositions.contains(position)) {
                        updatableObjectsPositions.add(position)
                    }
                } else {
                    // The wrapper starts the full-screen confetti only while this row's current
                    // position is within the visible range. Without a layout manager it never
                    // starts.
                    if (fullScreenConfettiStartListener != null && viewHolder is CompetitionWinnerViewHolder) {
                        // The listener is set anew on each bind, so a recycled holder always
                        // checks the position it holds now.
                        viewHolder.setConfettiAnimationListener(object :
                            CompetitionWinnerViewHolder.FullScreenConfettiAnimationListener {
                            override fun startFullScreenConfettiAnimation() {
                                layoutManager?.let {
                                    if (it.findFirstVisibleItemPosition() <= viewHolder.adapterPosition && it.findLastVisibleItemPosition() >= viewHolder.adapterPosition) {
                                        fullScreenConfettiStartListener?.startFullScreenConfettiAnimation()
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }

        // Sponsor rows keep their own padding; every other row gets half-card margins adjusted by
        // its place in the list.
        if (getItemViewType(position) != VIEW_TYPE_SPONSORS) {
            UiHelper.adjustPaddingBasedOnPosition(
                viewHolder.itemView,
                position,
                itemCount,
                R.dimen.card_half_margin
            )
        }
    }

    /**
     * The ids are all distinct and none equals RecyclerView.INVALID_TYPE (-1). Only the GOTW and
     * POTW ids are visible outside this class.
     */
    companion object {
        private const val VIEW_TYPE_ALL_MATCH_CARD = 22
        private const val VIEW_TYPE_ARTICLE = 1
        private const val VIEW_TYPE_AUDIO_CARD = 1002
        private const val VIEW_TYPE_BAROMETER_EVOLUTION = 995

        private const val VIEW_TYPE_COMPETITION_WINNER = 20
        private const val VIEW_TYPE_DRAW = 11
        private const val VIEW_TYPE_EXAMPLE_IN_APP_NOTIFICATION = 1001
        private const val VIEW_TYPE_FEATURED_VIDEOS = 994
        private const val VIEW_TYPE_GAMING_RAIL = 14
        const val VIEW_TYPE_GOTW = 12
        private const val VIEW_TYPE_LEADERBOARD_FIRST = 991
        private const val VIEW_TYPE_LEADERBOARD_SECOND = 992
        private const val VIEW_TYPE_LEADERBOARD_THIRD = 993
        private const val VIEW_TYPE_LIVE_AUDIO_CARD = 27
        private const val VIEW_TYPE_MATCH = 6
        private const val VIEW_TYPE_MATCHDAY_SUMMARY = 18
        private const val VIEW_TYPE_MATCH_SUMMARY = 19
        private const val VIEW_TYPE_NEWS_HEADER = 9
        private const val VIEW_TYPE_PLAYER_SEASON_STATS = 33
        const val VIEW_TYPE_POTW = 13
        private const val VIEW_TYPE_SIGNUP = 35
        private const val VIEW_TYPE_SPONSORS = 10
        private const val VIEW_TYPE_TEAM_SEASON_STATS = 34
        private const val VIEW_TYPE_TICKETING_PROMOTION = 996
        private const val VIEW_TYPE_TOTW_CARD = 24
        private const val VIEW_TYPE_VIDEO = 40
        private const val VIEW_TYPE_VIDEO_ASSISTS = 43
        private const val VIEW_TYPE_VIDEO_MOMENTS = 42
        private const val VIEW_TYPE_VIDEO_SAVES = 41
        private const val VIEW_TYPE_WEB_LINK = 21


        /**
         * Inserts up to three banner rows into a feed list before the list is handed to
         * setFeedItemTeaserList. A position of -1 or lower leaves out the second or third banner;
         * the first is always built.
         */
        @JvmStatic
        fun addLeaderBoard(
            feedItemTeasers: MutableList<FeedItemTeaser>,
            bannerConfig: BannerConfigDataModel,
            firstPosition: Int,
            secondPosition: Int,
            thirdPosition: Int
        ) {
            // A SparseArray keeps keys in ascending order, so banners are inserted from the top
            // down; when two banners share a position, the later one replaces the earlier.
            val leaderBoardFeedItemTeasersArray = SparseArray<FeedItemTeaser>()
            val adUnitId = bannerConfig.adUnitId
            val firstbannerTargetingPos = bannerConfig.firstbannerTargetingPos
            leaderBoardFeedItemTeasersArray.append(
                firstPosition,
                FeedItemTeaser.create(
                    FeedItemTeaser.Type.LEADERBOARD, UefaAdViewModelTeaser(
                        UefaAdViewModelImpl
                            .forBanner(adUnitId, firstbannerTargetingPos)
                    )
                )
            )

            // The second and third banners use fixed targeting positions that getItemViewType maps
            // to their own view types.
            if (secondPosition > -1) {
                leaderBoardFeedItemTeasersArray.append(
                    secondPosition,
                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.LEADERBOARD, UefaAdViewModelTeaser(
                            UefaAdViewModelImpl
                                .forBanner(adUnitId, "smartphone_middle")
                        )
                    )
                )
            }
            if (thirdPosition > -1) {
                leaderBoardFeedItemTeasersArray.append(
                    thirdPosition,
                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.LEADERBOARD, UefaAdViewModelTeaser(
                            UefaAdViewModelImpl
                                .forBanner(adUnitId, "smartphone_bottom")
                        )
                    )
                )
            }

            // An empty feed gets no banners at all.
            if ((leaderBoardFeedItemTeasersArray.size() > 0) && feedItemTeasers.isNotEmpty()) {
                // Each insertion shifts later rows down, so later keys count positions in the list
                // that already holds the earlier banners. A feed of 10 with keys 2, 5 and 20 gets
                // banners at 2 and 5, then the third is appended at the end.
                if (feedItemTeasers.size > firstPosition) {
                    val size = leaderBoardFeedItemTeasersArray.size()
                    if (size > 0) {
                        var i = 0
                        do {
                            val key = leaderBoardFeedItemTeasersArray.keyAt(i)
                            val feedItemTeaser = leaderBoardFeedItemTeasersArray.valueAt(i)
                            // FeedItemTeaser.create can return null; null banners are skipped.
                            if (feedItemTeaser != null && feedItemTeasers.size > key) {
                                feedItemTeasers.add(key, feedItemTeaser)
                            } else if (feedItemTeaser != null &&
                                feedItemTeasers[feedItemTeasers.size - 1].type != FeedItemTeaser.Type.LEADERBOARD
                            ) {
                                // A key past the end appends at most one banner, and never right
                                // after another banner; the loop stops after appending.
                                feedItemTeasers.add(feedItemTeaser)
                                break
                            }
                        } while (++i < size)
                    }
                } else {
                    // When the feed is no longer than firstPosition, only the banner with the
                    // smallest key is appended. A feed of 3 with firstPosition 4 gets one banner
                    // at the end.
                    val item = leaderBoardFeedItemTeasersArray.valueAt(0)
                    if (item != null) {
                        feedItemTeasers.add(item)
                    }
                }
            }
        }
    }

}
