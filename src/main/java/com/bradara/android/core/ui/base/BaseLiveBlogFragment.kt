/*
 * Shows a live blog as a paged list: it first makes sure the holder has its blog info (loaded by
 * draw or by match), then loads pages of posts, resolves any Twitter posts through TweetHelper and
 * merges the result into the adapter's item list. A refresh either replaces the list, holds the
 * new first page in newPosts behind a "new events" button, or starts an automatic next-page load
 * when both are empty. Paging is driven by the scroll listener, which also applies held posts once
 * the user reaches the top. A shared footer item stands at the end of the list during paging and
 * can turn into a retry button. All loads set isLoading first, and every async callback checks
 * isAdded before touching state.
 */
package com.bradara.android.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.bradara.android.core.R
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.TweetHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.LiveBlogInfoHolder
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo
import com.bradara.android.core.rest.liveblog.model.PostsResponse
import com.bradara.android.core.rest.liveblog.model.SocialPost
import com.bradara.android.core.rest.model.team.TeamType
import com.bradara.android.core.rest.repository.LiveBlogRepository
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import com.bradara.android.core.ui.matchdetail.liveblog.CoreLiveBlogAdapter
import com.bradara.android.core.ui.matchdetail.liveblog.FooterViewHolder
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper
import com.bradara.android.core.util.Animator
import java.util.Date

/**
 * Base fragment class for all kinds of live blogs
 */
abstract class BaseLiveBlogFragment : BaseListUpdaterFragment(), FooterViewHolder.OnRetryClickListener {

    /**
     * Created only when null in onViewCreated, so the same adapter and its items survive view
     * recreation; this class mutates the adapter's items list directly.
     */
    var adapter: CoreLiveBlogAdapter? = null

    /**
     * Zero-based page index; the request offset is currentPage * 20. Reset to 0 only when a
     * refresh replaces the list or finds everything empty.
     */
    private var currentPage = 0
    /**
     * Blocks scroll-triggered paging once the server reports no further page.
     */
    private var isLastPage = false
    /**
     * While the retry footer is shown, scrolling does not page again; only onRetryClick resumes
     * paging.
     */
    private var isPagingRetryButtonShown = false
    /**
     * Timestamp of the last accepted first-page response; later refreshes that are not newer are
     * discarded in loadPosts.
     */
    private var serverLastUpdatedAt: Date? = null
    /**
     * True while a newer first page waits in newPosts; cleared when the scroll listener applies
     * it.
     */
    private var newEventsAvailable = false
    /**
     * Keeps hideNewEventsButton from starting a second fade-out while one is running.
     */
    private var newEventsButtonIsFadingOut = false
    /**
     * True only during the automatic next-page load started because the first page and the list
     * were both empty; it suppresses the loading footer and delays onLoadingCompleted.
     */
    private var isLoadingNextPageOnOpen = false

    var newEventsButton: MaterialButton? = null

    /**
     * A fresh first page held back while the user is scrolled away from the top.
     */
    val newPosts: MutableList<PostsResponse.BasePost> = ArrayList()
    abstract val liveBlogInfoHolder: LiveBlogInfoHolder
    abstract fun getCompetitionTheme(): CompetitionTheme

    /**
     * Added in onResume and removed in onPause, so it only acts while the fragment is resumed.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager !is LinearLayoutManager) {
                return
            }

            // Held posts are applied only when item 0 is fully visible; onItemLoadingSuccess then
            // takes its replace branch, because the first visible position is 0 and newPosts is
            // not empty.
            if (newEventsAvailable && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                newEventsAvailable = false
                onItemLoadingSuccess(false, newPosts)
            } else if (!isLastPage && !isLoading && !isPagingRetryButtonShown &&
                layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - PAGING_TRIGGER_ITEM_COUNT) {
                // Pages when the last visible item comes within PAGING_TRIGGER_ITEM_COUNT of the
                // end; with 20 items, reaching index 14 triggers the load.
                loadNextPage()
            }
        }
    }

    /**
     * Open so subclasses can supply another adapter; the default passes this fragment, which also
     * handles the footer's retry clicks.
     */
    open fun createAdapter(): CoreLiveBlogAdapter {
        return CoreLiveBlogAdapter.create(this, liveBlogInfoHolder, getCompetitionTheme())
    }

    /**
     * Blog info is fetched once and stored on the holder; once it is there, every refresh goes
     * straight to the first page of posts. The holder's type selects the draw or match loader.
     */
    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        if (liveBlogInfoHolder.liveBlogInfo == null) {
            if (liveBlogInfoHolder is DrawWrapper) {
                loadDrawLiveBlogInfo()
            } else {
                loadMatchLiveBlogInfo()
            }
        } else {
            loadPosts(false, cacheControl)
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_with_new_events_button_no_toolbar, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        newEventsButton = view.findViewById(R.id.new_events_button)
        if (adapter == null) {
            adapter = createAdapter()
        }
        adapter?.let {
            recyclerView?.adapter = it
        }

        newEventsButton?.setOnClickListener { onNewEventsButtonClicked() }
    }

    public override fun onDestroyView() {
        super.onDestroyView()

        // Uses !!, so it expects onViewCreated to have found the button in the inflated layout.
        newEventsButton!!.setOnClickListener(null)
        newEventsButton = null
    }

    override fun afterOneHourOfBackground() {
        super.afterOneHourOfBackground()
        // A refresh after a long background bypasses the cache but still passes the timestamp
        // check in loadPosts.
        loadData(RequestHelper.CacheControl.NO_CACHE)
    }

    /**
     * Hook for subclasses to post-process posts before they reach the list; the default ignores
     * cacheControl.
     */
    open fun onTweetsLoadingFinished(cacheControl: RequestHelper.CacheControl, fromPaging: Boolean,
                                     posts: MutableList<PostsResponse.BasePost>) {
        onItemLoadingSuccess(fromPaging, posts)
    }

    /**
     * Groups Twitter posts by tweet id so each id is requested once even when several posts share
     * it; for example, two posts with tweet id 7 end up under one key in a list of two. Twitter
     * posts without an id are not grouped but stay in loadedPosts.
     */
    private fun handleTweets(cacheControl: RequestHelper.CacheControl, fromPaging: Boolean, loadedPosts: MutableList<PostsResponse.BasePost>) {
        val postWrappers = LongSparseArray<MutableList<SocialPost>>()
        for (loadedPost in loadedPosts) {
            if (loadedPost is SocialPost) {
                val socialPost = loadedPost
                if (socialPost.type == SocialPost.Type.TWITTER) {
                    val tweetId = socialPost.tweetId ?: continue
                    var postWrapperList = postWrappers[tweetId]
                    if (postWrapperList == null) {
                        postWrapperList = ArrayList()
                    }
                    postWrapperList.add(socialPost)
                    postWrappers.put(tweetId, postWrapperList)
                }
            }
        }
        // With no Twitter posts the result goes on synchronously, without a TweetHelper round
        // trip.
        if (postWrappers.size() > 0) {
            TweetHelper.loadTweets(postWrappers, object : TweetHelper.Callback {
                override fun onFinished() {
                    // Tweet loading finishes asynchronously, so results arriving after the
                    // fragment is detached are dropped.
                    if (!isAdded) {
                        return
                    }
                    onTweetsLoadingFinished(cacheControl, fromPaging, loadedPosts)
                }

                // On error every Twitter post is removed from this batch, not only those whose
                // tweet failed; all other posts are still delivered.
                override fun onError() {
                    if (!isAdded) {
                        return
                    }

                    val loadedPostsWithoutTweets = ArrayList<PostsResponse.BasePost>()
                    for (loadedPost in loadedPosts) {
                        if (loadedPost is SocialPost && loadedPost.type === SocialPost.Type.TWITTER) {
                            // tweets could not be loaded, don't show their posts
                        } else {
                            loadedPostsWithoutTweets.add(loadedPost)
                        }
                    }

                    onTweetsLoadingFinished(cacheControl, fromPaging, loadedPostsWithoutTweets)
                }
            })
        } else {
            onTweetsLoadingFinished(cacheControl, fromPaging, loadedPosts)
        }
    }

    /**
     * isLoading is set before the request, so the scroll listener cannot start paging while blog
     * info is loading.
     */
    private fun loadDrawLiveBlogInfo() {
        isLoading = true

        if (context != null && liveBlogInfoHolder is DrawWrapper) {
            val drawWrapper = liveBlogInfoHolder as DrawWrapper
            LiveBlogRepository.loadDrawLiveBlogInfo(requireContext(), drawWrapper.liveBlogId, object : RepositoryCallback<LiveBlogInfo> {
                override fun success(liveBlogInfo: LiveBlogInfo) {
                    if (!isAdded) {
                        return
                    }

                    // Storing the info on the holder makes later loadData calls skip this step.
                    liveBlogInfoHolder.liveBlogInfo = liveBlogInfo
                    loadPosts(false, RequestHelper.CacheControl.DEFAULT)

                }

                override fun failure(error: RepositoryError) {
                    if (isAdded) {
                        onLoadingFailed()
                    }
                }
            })
        } else {
            // Reached when there is no context or the holder is not a DrawWrapper.
            onLoadingFailed()
        }
    }

    private fun loadMatchLiveBlogInfo() {
        isLoading = true

        // Same flow as the draw variant, but through an Rx subscription kept in
        // compositeDisposable.
        if (context != null && liveBlogInfoHolder is MatchWrapper) {
            val matchWrapper = liveBlogInfoHolder as MatchWrapper
            // The holder keeps the blog model that the repository's loader gives; the blog of a
            // match goes by the match id.
            val loadLiveBlogInfo = LiveBlogRepository.loadLiveBlogInfo(
                requireContext(), matchWrapper.match.id, null
            ).subscribe({ liveBlogInfo: LiveBlogInfo? ->
                if (!isAdded) {
                    return@subscribe
                }
                liveBlogInfoHolder.liveBlogInfo = liveBlogInfo
                loadPosts(false, RequestHelper.CacheControl.DEFAULT)
            }, {
                if (isAdded) {
                    onLoadingFailed()
                }
            })
            compositeDisposable.add(loadLiveBlogInfo)
        } else {
            onLoadingFailed()
        }
    }

    /**
     * fromPaging false always requests offset 0; true requests currentPage * 20, so page 2 asks
     * for offset 40. The footer appears only for paging that was not started automatically. When
     * the holder has no blog info, no request is sent.
     */
    private fun loadPosts(fromPaging: Boolean, cacheControl: RequestHelper.CacheControl) {
        isLoading = true

        if (!fromPaging) {
            // A refresh loads the first page; the page counter is reset only when the list is replaced
            // or still empty.
            isLastPage = false
        } else if (!isLoadingNextPageOnOpen) {
            showLoadingFooter()
        }

        val liveBlogInfo = liveBlogInfoHolder.liveBlogInfo
        liveBlogInfo?.let {
            // 20 posts per page
            LiveBlogRepository.loadPosts(context, it.liveBlogId, (if (fromPaging) currentPage else 0) * 20,
                object : RepositoryCallback<PostsResponse> {
                    // isLastPage also requires a non-empty adapter, so a last page arriving into
                    // an empty list is never marked as last.
                    override fun success(postsResponse: PostsResponse) {
                        if (!isAdded) {
                            return
                        }

                        // check last page
                        isLastPage =
                            !postsResponse.hasNextPage() && adapter !!.itemCount > 0

                        // check date
                        val postsLastUpdatedAt = postsResponse.lastUpdatedAt
                        // Only refreshes are compared: if the stored time is 10:00 and the
                        // response also says 10:00, the response is discarded through
                        // onItemLoadingFailure, which just completes loading when items are shown.
                        // A missing timestamp on either side lets the response through.
                        if (!fromPaging && serverLastUpdatedAt != null && postsLastUpdatedAt != null && !postsLastUpdatedAt.after(serverLastUpdatedAt)) {
                            // posts are not newer than before, stop here
                            onItemLoadingFailure(fromPaging)
                            return
                        }
                        // Paging responses never move the stored timestamp, so only first pages
                        // are compared against each other.
                        if (!fromPaging && postsLastUpdatedAt != null) {
                            serverLastUpdatedAt = postsLastUpdatedAt
                        }

                        // Continues through handleTweets and onTweetsLoadingFinished to
                        // onItemLoadingSuccess.
                        handleTweets(cacheControl, fromPaging, postsResponse.posts)
                    }

                    override fun failure(error: RepositoryError) {
                        if (!isAdded) {
                            return
                        }

                        // For paging this can turn the footer into a retry button; see
                        // onItemLoadingFailure.
                        onItemLoadingFailure(fromPaging)
                    }
                })
        }
    }

    /**
     * Once the smooth scroll makes item 0 fully visible, the scroll listener applies the held
     * newPosts.
     */
    fun onNewEventsButtonClicked() {
        if (recyclerView != null && adapter != null) {
            recyclerView?.smoothScrollToPosition(0)
        }
        hideNewEventsButton()
    }

    /**
     * A refresh has three outcomes: replace the list, hold the posts behind the button, or
     * auto-load the next page. Paging appends only posts whose id is not already listed.
     */
    open fun onItemLoadingSuccess(fromPaging: Boolean, posts: MutableList<PostsResponse.BasePost>) {
        ContextHelper.getBaseActivity(requireContext())
        val itemList: MutableList<PostsResponse.BasePost?> = adapter!!.items as MutableList<PostsResponse.BasePost?>

        var updateAdapter = false

        // remember whether this load was the automatic next-page load on open
        val isLoadingNextPageOnOpen = isLoadingNextPageOnOpen
        // Cleared before the branches so the empty-list branch can set it again for the load it
        // starts.
        this.isLoadingNextPageOnOpen = false

        setHomeAwayTeamFlags(posts)

        if (!fromPaging) {
            // only replace the items when the list is empty or scrolled to the top
            val layoutManager = linearLayoutManager
            if (layoutManager != null &&
                (layoutManager.itemCount == 0 || layoutManager.findFirstVisibleItemPosition() == 0) &&
                posts.size > 0) {
                currentPage = 0
                isLastPage = false
                itemList.clear()
                itemList.addAll(posts)
                updateAdapter = true
            } else if (posts.isNotEmpty() && itemList.isNotEmpty() && itemList[0]!!.getId() != null && itemList[0]!!.getId() != posts[0].getId()) {
                newPosts.clear()
                newPosts.addAll(posts)
                showNewEventsButton()
            } else if (posts.isEmpty() && itemList.isEmpty()) {
                // autoload next page, important to have this set for next time so we don't get into cycles
                currentPage = 0
                this.isLoadingNextPageOnOpen = true
                loadNextPage()
            }
        } else {
            // check for each element from posts if the id already exists in the current items
            for (loadedPost: PostsResponse.BasePost in posts) {
                // Ids are compared only when the existing item's id is non-null, so a loaded post
                // with a null id is always appended.
                var foundPost = false

                for (oldPost: PostsResponse.BasePost? in itemList) {
                    if (oldPost !!.getId() != null && oldPost.getId() == loadedPost.getId()) {
                        foundPost = true
                        break
                    }
                }
                if (!foundPost) {
                    itemList.add(loadedPost)
                    updateAdapter = true
                }
            }
        }

        // The adapter gets back the same list object it already owns, followed by a full notify.
        if (updateAdapter) {
            adapter!!.setItems(itemList)
            adapter!!.notifyDataSetChanged()
            hideNewEventsButton()
        }

        // Footer-driven paging ends by removing the footer, which also clears isLoading. Otherwise
        // loading completes, except when this call has just started the automatic next-page load;
        // that load's own result has the local flag true and completes it.
        if (fromPaging && !isLoadingNextPageOnOpen) {
            hideLoadingFooter()
        } else if (!this.isLoadingNextPageOnOpen || isLoadingNextPageOnOpen) {
            // when already loading another page to fill recycler view, don't complete loading yet
            onLoadingCompleted()
        }
    }

    /**
     * Author ids are compared ignoring case, checked home first, then away, then match; a match
     * reporter gets no team type.
     */
    private fun setHomeAwayTeamFlags(loadedPosts: List<PostsResponse.BasePost>) {
        val liveBlogInfo = liveBlogInfoHolder.liveBlogInfo
        if (liveBlogInfo != null) {
            val homeReporterId = liveBlogInfo.homeTeamReporter
            val awayReporterId = liveBlogInfo.awayTeamReporter
            val matchReporterId = liveBlogInfo.matchReporter

            if (homeReporterId != null || awayReporterId != null || matchReporterId != null) {
                for (post: PostsResponse.BasePost in loadedPosts) {
                    if (post is PostWrapper) {
                        val postWrapper = post as PostWrapper
                        if (homeReporterId != null && homeReporterId.getId().equals(postWrapper.authorId, ignoreCase = true)) {
                            postWrapper.setReporterInfos(homeReporterId, TeamType.HOME)
                        } else if (awayReporterId != null && awayReporterId.getId().equals(postWrapper.authorId, ignoreCase = true)) {
                            postWrapper.setReporterInfos(awayReporterId, TeamType.AWAY)
                        } else if (matchReporterId != null && matchReporterId.getId().equals(postWrapper.authorId, ignoreCase = true)) {
                            postWrapper.setReporterInfos(matchReporterId, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * With items already shown, a failure only completes loading; an empty list is put into the
     * failed state.
     */
    private fun onItemLoadingFailure(fromPaging: Boolean) {
        val layoutManager: LinearLayoutManager?
        if (adapter!!.itemCount != 0) {
            onLoadingCompleted()
        } else {
            onLoadingFailed()
        }

        if (fromPaging && linearLayoutManager != null) {
            layoutManager = linearLayoutManager
            // Example: positions 0 to 9 visible gives 10; with 30 items the footer turns into a
            // retry button, while a list that fits on screen just loses the footer.
            val visibleItemCount = layoutManager!!.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1
            if (layoutManager.itemCount > visibleItemCount) {
                isPagingRetryButtonShown = true
                val loadingFooter = LOADING_FOOTER
                loadingFooter.setShowRetryButton(true)
                // The footer is the last item because showLoadingFooter appends it.
                adapter!!.notifyItemChanged(adapter!!.itemCount - 1)
            } else {
                hideLoadingFooter()
            }
        }
    }

    private fun loadNextPage() {
        // Incremented before the request and not undone on failure, so onRetryClick reloads the
        // same page.
        currentPage++
        loadPosts(true, RequestHelper.CacheControl.DEFAULT)
    }

    override fun onRetryClick() {
        isPagingRetryButtonShown = false
        LOADING_FOOTER.setShowRetryButton(false)
        adapter!!.notifyItemChanged(adapter!!.itemCount - 1)
        // The retry bypasses the cache.
        loadPosts(true, RequestHelper.CacheControl.NO_CACHE)
    }

    override fun onResume() {
        super.onResume()
        recyclerView?.addOnScrollListener(onScrollListener)
    }

    override fun onPause() {
        super.onPause()
        recyclerView?.removeOnScrollListener(onScrollListener)
    }

    private fun showNewEventsButton() {
        newEventsAvailable = true
        // Fades in only when not already visible, cancelling any running animation first.
        if (newEventsButton != null && (newEventsButton!!.visibility != View.VISIBLE)) {
            newEventsButton!!.animate().cancel()
            Animator.fadeInView(newEventsButton)
        }
    }

    private fun hideNewEventsButton() {
        if (newEventsButton != null && newEventsButton!!.visibility != View.GONE && !newEventsButtonIsFadingOut) {
            newEventsButtonIsFadingOut = true
            newEventsButton!!.animate().cancel()
            Animator.fadeOutView(newEventsButton, listener = object : Animator.AnimatorEndListener() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    newEventsButtonIsFadingOut = false
                }
            })
        }
    }

    private fun hideLoadingFooter() {
        val loadingFooter = LOADING_FOOTER
        loadingFooter.setShowRetryButton(false)

        if ((adapter!!.items as MutableList<PostsResponse.BasePost?>).remove(loadingFooter)) {
            // After removal, itemCount equals the footer's former position: 21 items with the
            // footer at 20 becomes 20, so position 20 is reported removed.
            adapter!!.notifyItemRemoved(adapter!!.itemCount)
        }

        isPagingRetryButtonShown = false
        // Sets isLoading to false, the value just assigned to the retry flag.
        isLoading = isPagingRetryButtonShown
    }

    private fun showLoadingFooter() {
        val itemList = adapter!!.items as MutableList<PostsResponse.BasePost?>
        val loadingFooter = LOADING_FOOTER
        if (!itemList.contains(loadingFooter)) {
            (adapter!!.items as MutableList<PostsResponse.BasePost?>).add(loadingFooter)
            // Posted because this can run from onScrolled, where RecyclerView does not accept
            // adapter change notifications.
            recyclerView?.post { adapter!!.notifyItemInserted(adapter!!.itemCount - 1) }
        }
    }

    companion object {

        /**
         * Distance from the end of the list that triggers paging in the scroll listener.
         */
        const val PAGING_TRIGGER_ITEM_COUNT = 6
        /**
         * One footer object shared by every instance of this fragment; contains and remove find it
         * by equality, and its retry flag is shared as well.
         */
        val LOADING_FOOTER = PostsResponse.LoadingFooter()
    }
}
