/*
 * Shows a live blog as a paged list and keeps it current while the fragment is resumed. `loadData`
 * first fetches the blog info, merged with its summary, and then pages of posts into `allPosts`.
 * `updateAdapterWithNewItems` pushes a filtered copy of `allPosts` to `adapter`. Once posts exist,
 * two polling streams (updates and summary) feed `handleUpdates`. That method merges changes into
 * `allPosts` and either refreshes the list at once or shows the new-updates button. `allPosts`,
 * `paging`, `liveBlogInfo` and `newItemsToDisplay` are shared by all these paths; `onResume`
 * starts polling and the scroll listeners, and `onPause` stops them.
 */
package com.bradara.android.core.component.eidosliveblog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.R
import com.bradara.android.core.api.RequestHelper.CacheControl
import com.bradara.android.core.api.eidos.helper.LiveBlogPaging
import com.bradara.android.core.component.eidosliveblog.adapter.EidosLiveBlogAdapter
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.itemdecoration.EidosLiveBlogDividerItemDecoration
import com.bradara.android.core.component.eidosliveblog.itemdecoration.EidosLiveBlogSpacingItemDecoration
import com.bradara.android.core.component.extensions.betterSmoothScrollToPosition
import com.bradara.android.core.component.extensions.isAtTopMostPosition
import com.bradara.android.core.component.ui.ViewabilityRecylerViewListener
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.service.EidosLiveblogSummaryResponse
import com.bradara.android.core.service.EidosLiveblogSummaryService
import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import com.bradara.android.core.util.Animator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import timber.log.Timber

@FragmentWithArgs
abstract class BaseEidosLiveBlogFragment : BaseRefreshableListFragment() {

    /**
     * Passed to `CardTracker` as the list name for every post seen on screen.
     */
    @Arg
    lateinit var trackingItemListName: String

    /**
     * Faded in when changes arrive while the user is scrolled away from the top; tapping it
     * applies them and scrolls up.
     */
    @BindView(R.id.new_events_button)
    lateinit var buttonNewUpdates: MaterialButton

    /**
     * Must be assigned by the subclass before `onViewCreated`, which reads it; reading an
     * unassigned `lateinit` throws.
     */
    lateinit var adapter: EidosLiveBlogAdapter

    /**
     * Null until the first info load succeeds; `loadData` uses null to choose between loading info
     * and loading posts. The summary poll may replace it later.
     */
    private var liveBlogInfo: LiveBlogInfo? = null
    /**
     * Full merged post list, including posts the adapter does not support; `handleUpdates`
     * replaces it wholesale, and paging appends to it.
     */
    var allPosts = mutableListOf<PostWrapperViewModel<*>>()
    private var viewabilityRecylerViewListener: ViewabilityRecylerViewListener<String>? = null
    /**
     * Handed to every loader; `canLoadNextPage` gates paging and `version` gates polling.
     */
    private val paging = LiveBlogPaging()

    /**
     * Holds both polling streams; if it is non-null and not disposed, polling is running.
     */
    private var updatesDisposable: Disposable? = null
    /**
     * True when `allPosts` has changes not yet given to the adapter; the scroll listener applies
     * them once the list is back at the top.
     */
    private var newItemsToDisplay: Boolean = false

    /**
     * Both intervals are in milliseconds. A null interval makes `repeatWhen` receive an empty
     * stream, so that poll runs once and stops.
     */
    abstract val infoPollInterval: Long?
    abstract val updatesPollInterval: Long?

    abstract fun competitionTheme(): CompetitionTheme

    /**
     * What the live blog belongs to; the sponsor impressions of its posts are tracked under it.
     */
    enum class LiveBlogClientType { MATCH, DRAW, SPECTATOR }

    abstract val liveBlogClientType: LiveBlogClientType

    /**
     * Acts only if the button is not already gone; it cancels any running fade-in so the two
     * animations do not overlap, and clears the pending flag.
     */
    private fun hideNewEventsButton() {
        (buttonNewUpdates ?: null)?.run {
            if (visibility != View.GONE) {
                newItemsToDisplay = false
                animate().cancel()
                Animator.fadeOutView(this, listener = null)
            }
        }
    }

    /**
     * Mirror of `hideNewEventsButton`: acts only when the button is not visible, and marks changes
     * as pending.
     */
    private fun showNewEventsButton() {
        (buttonNewUpdates ?: null)?.run {
            if (visibility != View.VISIBLE) {
                newItemsToDisplay = true
                animate().cancel()
                Animator.fadeInView(this)
            }
        }
    }

    /**
     * Colors come from the competition theme; the complementary color is used for both text and
     * icon so they contrast with the background.
     */
    private fun setupNewUpdateButton() {
        buttonNewUpdates.setBackgroundColor(competitionTheme().theme.colors.brand.interaction.toArgb())
        val interactionComplColor = competitionTheme().theme.colors.brand.interactionCompl.toArgb()
        buttonNewUpdates.setTextColor(interactionComplColor)
        buttonNewUpdates.iconTint = ColorStateList.valueOf(interactionComplColor)
        buttonNewUpdates.setOnClickListener { onNewUpdatesClick() }
    }

    /**
     * The button is hidden before the items are swapped, so the following scroll to position 0
     * reaches the top without the listener re-showing it.
     */
    fun onNewUpdatesClick() {
        hideNewEventsButton()
        updateAdapterWithNewItems()
        recyclerView?.betterSmoothScrollToPosition(0, 15)
    }

    /**
     * Takes the summary flag of the list still on screen. For example, with a summary at index 0
     * and the first post fully visible at index 1, this returns true even though the list is not
     * at its topmost position.
     */
    private fun isFirstPostVisible(oldPostsHadSummary: Boolean): Boolean {
        val isFirstPostVisible = recyclerView?.isAtTopMostPosition() == true
        if (!isFirstPostVisible) {
            return if (!oldPostsHadSummary) {
                false
            } else {
                // with a summary on top, the first post can sit at index 0 or 1
                val setOfIndex = setOf(0, 1)
                (recyclerViewLayoutManager?.findFirstCompletelyVisibleItemPosition() in setOfIndex
                        || recyclerViewLayoutManager?.findFirstVisibleItemPosition() == 0)
            }
        }
        return true
    }

    /**
     * Applies pending changes when the user settles at the top, and loads further pages near the
     * end of the list.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val oldPostsHadSummary = EidosLiveblogSummaryService.containsSummary(allPosts)
                if (isFirstPostVisible(oldPostsHadSummary)) {
                    if (newItemsToDisplay) updateAdapterWithNewItems()
                    hideNewEventsButton()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recyclerViewLayoutManager?.let { layoutManager ->
                if (isLoading) return@let
                // Example: with 40 items and the last visible position at 25, 25 >= 40 - 15, so
                // the next page loads; `isLoading` stops repeat triggers while that page is in
                // flight.
                if (paging.canLoadNextPage() && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 15) {
                    loadPosts()
                }
            }
        }
    }

    private fun isUpdaterRunning(): Boolean {
        return updatesDisposable?.isDisposed == false
    }

    /**
     * The layout must contain `new_events_button` for the ButterKnife binding above.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_with_new_events_button_no_toolbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNewUpdateButton()
        disablePullToRefresh()
        recyclerView?.adapter = adapter

        // Both decorations read the adapter, so they are added after it is set; without a context,
        // no decoration is added.
        context?.let { ctx ->
            recyclerView?.addItemDecoration(
                EidosLiveBlogDividerItemDecoration(ctx, adapter)
            )
            recyclerView?.addItemDecoration(
                EidosLiveBlogSpacingItemDecoration(ctx, adapter)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A new viewability listener is built on each resume; its identifier cast assumes every
        // adapter item is a `PostWrapperViewModel`.
        viewabilityRecylerViewListener = ViewabilityRecylerViewListener(
            onViewAtPositionSeen,
            object : ViewabilityRecylerViewListener.IdentifierProvider<String> {
                override fun identifierAt(position: Int): String {
                    return ((adapter.items as List<*>)[position] as PostWrapperViewModel<*>).id
                }
            }
        )
        viewabilityRecylerViewListener?.run {
            recyclerView?.addOnScrollListener(this)
        }
        recyclerView?.addOnScrollListener(onScrollListener)

        // Returns early if the info or paging version is missing; in that case `loadPosts` starts
        // polling after the first page arrives.
        startPollingUpdates()
    }

    /**
     * Undoes `onResume`. Disposing `updatesDisposable` stops both polls, so `isUpdaterRunning` is
     * false and the next resume starts them again.
     */
    override fun onPause() {
        super.onPause()
        viewabilityRecylerViewListener?.run {
            recyclerView?.removeOnScrollListener(this)
            dispose()
        }
        viewabilityRecylerViewListener = null

        recyclerView?.removeOnScrollListener(onScrollListener)
        updatesDisposable?.dispose()
        updatesDisposable = null
    }

    /**
     * An empty list changes nothing. Otherwise the merge returns the new items and whether any
     * change is hidden from the user. At the top, the adapter is refreshed at once; away from the
     * top, hidden changes show the button, and other changes are only marked pending.
     */
    open fun handleUpdates(listPostUpdateWrapper: List<PostUpdateWrapperViewModel<*>>) {
        Timber.v("Liveblog updates loaded: %d", listPostUpdateWrapper.size)

        if (listPostUpdateWrapper.isNotEmpty()) {
            val updatesAndHiddenChanges = LiveBlogPostUpdateHelper.applyUpdatesToItems(allPosts, listPostUpdateWrapper)
            val currentItems = updatesAndHiddenChanges.first
            val hiddenChanges = updatesAndHiddenChanges.second

            // Read before `allPosts` is replaced, so the top-of-list check judges the list that is
            // still on screen.
            val oldPostsHadSummary = EidosLiveblogSummaryService.containsSummary(allPosts)
            allPosts = currentItems.toMutableList()

            if (isFirstPostVisible(oldPostsHadSummary)) {
                updateAdapterWithNewItems()
            } else {
                if (hiddenChanges) showNewEventsButton() else newItemsToDisplay = true
            }
        }
    }

    /** The spinner's start (an empty list on resume) loads the live blog. */
    override fun onLoadingStarted() = loadData(CacheControl.DEFAULT)

    /**
     * Two-phase load: the first call fetches info and calls back here, and the second call loads
     * posts. Nothing happens without a context.
     */
    override fun loadData(cacheControl: CacheControl) {
        if (context != null) {
            if (liveBlogInfo == null) {
                loadLiveBlogInfo()
            } else {
                loadPosts()
            }
        }
    }

    /* Abstract methods */

    abstract fun loadPosts(
        context: Context,
        liveBlogInfo: LiveBlogInfo,
        paging: LiveBlogPaging,
        isInitialLoad: Boolean
    ): Single<List<PostWrapperViewModel<Any>>>

    /**
     * Result is passed to `loadSummary`, whose valid response may replace it.
     */
    abstract fun loadLiveBlogInfo(context: Context): Single<LiveBlogInfo>

    abstract fun loadSummary(context: Context, liveBlogInfo: LiveBlogInfo): Single<ResponseWrapper<EidosLiveblogSummaryResponse>>

    /**
     * Called once per polling start; the returned Single is re-subscribed on every poll with the
     * same info and paging.
     */
    abstract fun loadUpdates(
        context: Context,
        liveBlogInfo: LiveBlogInfo,
        paging: LiveBlogPaging
    ): Single<List<PostUpdateWrapperViewModel<*>>>

    abstract val summaryTitle: String

    /* Private methods */


    private fun loadLiveBlogInfo() {
        // A valid summary response that carries its own info replaces the base info. Any error in
        // either call, including the summary call, ends in `onLoadingFailed`.
        context?.let { context ->
            compositeDisposable.add(
                loadLiveBlogInfo(context)
                    .flatMap { liveblogInfoResponse ->
                        loadSummary(context, liveblogInfoResponse)
                            .map { result ->
                                (result.data?.takeIf { result.isValid }?.liveBlogInfo
                                    ?: liveblogInfoResponse)
                            }
                    }.subscribe(
                        { liveBlogInfoResponse ->
                            liveBlogInfo = liveBlogInfoResponse
                            // `liveBlogInfo` is now set, so this call goes on to `loadPosts`.
                            loadData(CacheControl.DEFAULT)
                        },
                        {
                            onLoadingFailed()
                        }
                    )
            )
        } ?: run {
            onLoadingFailed()
        }
    }

    private fun loadPosts() {
        val context = context ?: return onLoadingFailed()
        val liveBlogInfo = liveBlogInfo ?: return onLoadingFailed()
        // An exhausted pager is reported as a failed load.
        if (!paging.canLoadNextPage()) return onLoadingFailed()

        // Keeps `onScrolled` from starting a second page load while this one runs.
        isLoading = true

        val isInitialLoad = allPosts.isEmpty()

        compositeDisposable.add(
            loadPosts(context, liveBlogInfo, paging, isInitialLoad).subscribe { items, error ->
                if (!isAdded) return@subscribe

                // An error or an empty page fails the load only if nothing is shown yet; otherwise
                // it just clears `isLoading`, so a later scroll can retry.
                if (error == null && items?.isNotEmpty() == true) {
                    Timber.v("Posts loaded. Total items loaded: %d of %d ", paging.currentPostCount, paging.totalPostCount)
                    allPosts.addAll(items)

                    updateAdapterWithNewItems()

                    onLoadingCompleted()

                    // Polling starts after the first page; on later pages the `isUpdaterRunning`
                    // guard makes this a no-op.
                    startPollingUpdates()
                } else {
                    if (adapter.items.isNullOrEmpty()) {
                        onLoadingFailed()
                    } else {
                        isLoading = false
                    }
                }
            }
        )
    }

    /**
     * Needs a context, blog info and a paging version, and must not already be running.
     */
    private fun startPollingUpdates() {
        val ctx = context ?: return
        val liveBlogInfo = liveBlogInfo ?: return
        paging.version ?: return
        if (isUpdaterRunning()) return
        Timber.v("Liveblog polling service is starting")

        // fetch updates
        val updateObservable = loadUpdates(ctx, liveBlogInfo, paging)
            .toObservable()
            .doOnNext { if (isAdded) handleUpdates(it) }
            .onErrorResumeNext(Observable.empty())
            .repeatWhen { completed ->
                updatesPollInterval?.let { completed.delay(it, TimeUnit.MILLISECONDS) } ?: Observable.empty<Any>()
            }
            .subscribe()

        // fetch liveblog info (to get latest summary data)
        val infoObservable = loadSummary(ctx, liveBlogInfo)
            .toObservable()
            .doOnNext { response ->
                if (isAdded && allPosts.isNotEmpty() && response.data != null) {
                    // Runs only once posts exist, so a summary update always merges into a loaded
                    // list.
                    val liveBlogInfoResponse = response.data?.liveBlogInfo
                    val carouselOrSummary = response.data?.carouselOrSummary

                    if (liveBlogInfoResponse != null) {
                        this.liveBlogInfo = liveBlogInfoResponse
                    }

                    // A result of null means the summary has not changed; otherwise the change
                    // goes through the same merge path as regular updates.
                    val summaryUpdate = EidosLiveblogSummaryService.computeSummaryUpdate(allPosts, carouselOrSummary)
                    if (summaryUpdate != null) {
                        handleUpdates(listOf(summaryUpdate))
                    }
                }
            }
            .onErrorResumeNext(Observable.empty())
            .repeatWhen { completed ->
                infoPollInterval?.let { completed.delay(it, TimeUnit.MILLISECONDS) } ?: Observable.empty<Any>()
            }
            .subscribe()

        // One composite lets `onPause` stop both streams with a single dispose; adding it to
        // `compositeDisposable` also ties it to the fragment's wider cleanup.
        val disposable = CompositeDisposable()
        disposable.addAll(updateObservable, infoObservable)
        compositeDisposable.add(disposable)

        this.updatesDisposable = disposable
    }

    /**
     * If filtering leaves nothing, the adapter keeps its old items. The swap is posted to the
     * RecyclerView, so it runs on a later UI pass and clears the pending flag there; with no
     * RecyclerView, nothing is posted and the flag stays set.
     */
    private fun updateAdapterWithNewItems() {
        val filtered = LiveBlogPostSupportHelper.filterSupportedPosts(allPosts)
        if (filtered.isNotEmpty()) {
            recyclerView?.post {
                newItemsToDisplay = false
                adapter.items = filtered
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Ignores positions beyond the current items and posts without a match id; the tracking
     * factory may return null, and then nothing is tracked.
     */
    private val onViewAtPositionSeen = Consumer<Int> { position ->
        val list = adapter.items as List<*>
        if (list.size > position && context != null) {
            val matchId = liveBlogInfo?.matchId ?: return@Consumer
            val item = list[position] as PostWrapperViewModel<*>
            CardTrackingModelFactory.forLiveblogPostWrapper(item, matchId, position)?.let { trackingModel ->
                context?.let { context ->
                    CardTracker.trackCard(context, trackingItemListName, trackingModel)
                    Timber.d("Tracking -> liveblog item id = %s", item.id)

                    // Locked content banner impression tracking
                    val data = item.data
                    // A locked video in a reporter comment also logs a banner impression alongside
                    // the card tracking.
                    if (data is MatchReporterCommentViewModel) {
                        data.video?.run {
                            if (!isUnlocked) {
                                GlobalTrackerHelper.logHighlightsLockedBannerImpressionEvent(
                                    context,
                                    id,
                                    title,
                                    subTypeAsString
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
